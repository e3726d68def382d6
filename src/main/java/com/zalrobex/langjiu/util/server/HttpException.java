/*
 * Checked exception with the four usual Exception constructors, caught by BroadcastManager when a
 * JSON object is turned into a string.
 */
package com.zalrobex.langjiu.util.server;

public class HttpException extends Exception {

    private static final long serialVersionUID = 4010634120321127684L;

    public HttpException(){
        super();
    }

    public HttpException(String detailMessage,Throwable throwable){
        super(detailMessage,throwable);
    }

    public HttpException(String detailMessage){
        super(detailMessage);
    }

    public HttpException(Throwable throwable){
        super(throwable);
    }

}
