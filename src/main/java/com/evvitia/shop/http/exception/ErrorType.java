/*
 * Integer result codes: SUCCESS is 0, failure codes run 1000 to 1003.
 */
package com.evvitia.shop.http.exception;

public interface ErrorType {
    int SUCCESS = 0;
    int UNKNOWN = 1000;
    int PARSE_ERROR = 1001;
    int NETWORD_ERROR = 1002;
    int HTTP_ERROR = 1003;
}
