/*
 * Runtime exception that carries a numeric error code beside its message; isTokenExpried returns
 * true only when that code is 1.
 */
package com.evvitia.shop.http;

public class ApiException extends RuntimeException{

    private int mErrorCode;
    public ApiException(int errorCode,String msg){
        super(msg);
        this.mErrorCode = errorCode;
    }

    public boolean isTokenExpried() {
        if (mErrorCode == 1) {
            return true;
        }
        return false;
    }

}
