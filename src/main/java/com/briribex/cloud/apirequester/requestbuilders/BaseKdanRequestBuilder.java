/*
 * Contract for one API call: subclasses supply the URL, HTTP method, OkHttp Request, error codes
 * and an empty response object. The success code defaults to 200, and the final parameter check
 * does nothing unless overridden.
 */
package com.briribex.cloud.apirequester.requestbuilders;

import com.briribex.cloud.apirequester.responses.BaseKdanData;

import okhttp3.Request;

abstract public class BaseKdanRequestBuilder {

    public abstract String getRequestBaseUrl();

    public abstract String getRequestMethod();

    public int getSuccessHttpCode() {
        return 200;
    }

    public void doParametersRuleFinalCheck() throws WrongParameterTypeException {
    }

    public abstract Request buildRequest();

    public abstract BaseKdanData getEmptyData();

    public abstract int[] getPossibleErrorHttpCodeList();

}
