// Stand-in for NoHttp's request methods (the library is not served by any registry).
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
