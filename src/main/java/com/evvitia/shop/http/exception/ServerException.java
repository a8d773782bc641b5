package com.evvitia.shop.http.exception;

/**
 * 服务器返回 success 为 false 时抛出, message 为服务器的提示
 */
public class ServerException extends RuntimeException {

    public String code;

    public ServerException(String code, String message) {
        super(message);
        this.code = code;
    }
}
