/*
 * Carries one string through an EventBus post, such as "jump_type".
 */
package com.ixrira.anxinhui.view;

/**
 * EventBus消息
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
