/*
 * Callback reporting either a result string or an error code with message.
 */
package com.briribex.cloud.itf;

public interface ResultInterface {
    void success(String result);

    void failed(int errorCode, String errorMessage);
}
