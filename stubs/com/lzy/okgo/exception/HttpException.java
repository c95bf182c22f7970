// Stand-in for OkGo 3's HttpException, written for this app: an HTTP error status (404, 5xx).
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    public HttpException(String message) {
        super(message);
    }
}
