package com.evvitia.shop.http;

/**
 * 服务器统一返回格式: {"success": bool, "message": string, "data": T}
 */
public class HttpResult<T> {

    private boolean success;
    private String message;
    private T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
