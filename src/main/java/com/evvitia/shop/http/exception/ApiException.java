/*
 * Checked exception wrapping a cause together with a numeric error code.
 */
package com.evvitia.shop.http.exception;

public class ApiException extends Exception {
    public int code;
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
