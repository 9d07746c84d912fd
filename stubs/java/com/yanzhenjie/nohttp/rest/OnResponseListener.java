// Stand-in for NoHttp's response listener (the library is not served by any registry). Every
// callback runs on the main thread; "what" is the code given to RequestQueue.add.
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {
    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
