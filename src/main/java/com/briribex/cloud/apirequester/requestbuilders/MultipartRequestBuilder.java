/*
 * Builds a POST or PUT request with a multipart/form-data body from the MultipartParameter list a
 * subclass returns. buildRequest calls doParametersRuleFinalCheck, checks the method, and then
 * generateRequestBody adds one form part per entry in list order through updateBuilder. An entry
 * holding a file becomes a file part with its media type. An entry without one becomes a plain
 * text field.
 */
package com.briribex.cloud.apirequester.requestbuilders;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 上傳檔案的Request Builder
 */
abstract public class MultipartRequestBuilder extends BaseKdanRequestBuilder {

    @Override
    public Request buildRequest() {

        doParametersRuleFinalCheck();   // 最後的資料確認，如果不過，throw exception

        ArrayList<MultipartParameter> parameters = getMultipartParameters();
        String method = getRequestMethod();
        Request.Builder builder = new Request.Builder().url(getRequestBaseUrl());

        // check
        if (!"POST".equals(method) && !"PUT".equals(method)) {
            throw new WrongParameterTypeException(this.getClass().getSimpleName() + " need the POST or PUT method");
        }

        // 塞data
        RequestBody requestBody = generateRequestBody(parameters);
        if (requestBody != null) {
            if ("POST".equals(method)) {
                builder.post(requestBody);
            } else if ("PUT".equals(method)) {
                builder.put(requestBody);
            } else {
                throw new WrongParameterTypeException(this.getClass().getSimpleName() + " need the POST or PUT method");
            }
        } else {
            builder.get();
        }

        return builder.build();
    }

    public abstract ArrayList<MultipartParameter> getMultipartParameters();

    private RequestBody generateRequestBody(ArrayList<MultipartParameter> formDataList) {

        MultipartBody.Builder requestBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // The list must be non-null. It must also be non-empty, since OkHttp's multipart builder
        // refuses to build a body with no parts.
        for (MultipartParameter formData : formDataList) {
            updateBuilder(requestBuilder, formData);
        }

        return requestBuilder.build();
    }

    private void updateBuilder(MultipartBody.Builder builder, MultipartParameter formData) {
        String key = formData.parameterKey;
        String bodyString = formData.parameterValue;
        MediaType mediaType = formData.mediaType;
        File mediaFile = formData.mediaFile;

        if (mediaFile != null) {
            // With a file, parameterValue is sent as the part's filename, and the file's bytes
            // become the part's content, typed by mediaType.
            builder.addFormDataPart(key, bodyString, RequestBody.create(mediaType, mediaFile));
        } else {
            builder.addFormDataPart(key, bodyString);
        }
    }

    /**
     * One form field: either a key/value pair, or, with the four-argument constructor, a file part
     * whose value serves as the filename. It is an inner class, so each instance needs an
     * enclosing builder instance.
     */
    public class MultipartParameter {
        // single
        String parameterKey = "";
        String parameterValue = "";

        // file part
        MediaType mediaType = null;
        File mediaFile = null;

        public MultipartParameter(String parameterKey, String parameterValue) {
            this.parameterKey = parameterKey;
            this.parameterValue = parameterValue;
        }

        public MultipartParameter(String parameterKey, String parameterValue, String mediaType, File mediaFile) {
            this.parameterKey = parameterKey;
            this.parameterValue = parameterValue;
            // MediaType.parse returns null for a string it cannot read, and the file part is then
            // sent without a content type.
            this.mediaType = MediaType.parse(mediaType);
            this.mediaFile = mediaFile;
        }
    }

}
