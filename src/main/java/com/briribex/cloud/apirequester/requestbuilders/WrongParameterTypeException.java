/*
 * Unchecked exception the request builders throw for a wrong method or parameter; getMessage
 * returns the text given to the constructor.
 */
package com.briribex.cloud.apirequester.requestbuilders;

public class WrongParameterTypeException extends RuntimeException {

    private String errorMessage;

    public WrongParameterTypeException(String message) {
        this.errorMessage = message;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }
}
