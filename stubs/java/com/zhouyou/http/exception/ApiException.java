// Stand-in for RxEasyHttp's ApiException: a failed request with its HTTP code (-1 when no answer came).
package com.zhouyou.http.exception;

public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
