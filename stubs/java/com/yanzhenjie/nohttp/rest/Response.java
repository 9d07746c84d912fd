// Stand-in for NoHttp's response (the library is not served by any registry).
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final T result;

    Response(T result) {
        this.result = result;
    }

    /**
     * The response body; null when no answer came.
     */
    public T get() {
        return result;
    }
}
