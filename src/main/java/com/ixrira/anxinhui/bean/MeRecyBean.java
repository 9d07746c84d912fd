package com.ixrira.anxinhui.bean;

/**
 * An entry of the "me" grid: a drawable resource id and its title.
 */
public class MeRecyBean {

    private int img;
    private String title;

    public MeRecyBean(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
