/*
 * Base reply holding the server message, which its subclasses expose through getMessage.
 */
package com.melvevia.rchanda.Api.Response;

public class BaseResponse {

    private String RESPONSESTATUS;
    private String message;

    public String getMessage() {
        return message;
    }
}
