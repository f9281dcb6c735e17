/*
 * Holds one share link's URL, token, state flags, project identity and an optional nested extras
 * object, with plain accessors and no logic.
 */
package com.briribex.cloud.model.converter;

public class SharelinkModel {

    private String updated_at;
    /**
     * A numeric companion to updated_at; as an int it holds at most 2147483647, and nothing here
     * keeps the two in agreement.
     */
    private int updated_at_s;
    private String url_token;
    private String url;
    /**
     * Both flags default to false and are independent; nothing prevents a link from being both
     * processing and invalid.
     */
    private boolean processing;
    private boolean invalid;
    private String category;
    private String project_id;
    private String project_name;
    /**
     * Null until set, so callers must check it before calling getShare_with_pdf.
     */
    private OtherInfosBean other_infos;

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getUpdated_at_s() {
        return updated_at_s;
    }

    public void setUpdated_at_s(int updated_at_s) {
        this.updated_at_s = updated_at_s;
    }

    public String getUrl_token() {
        return url_token;
    }

    public void setUrl_token(String url_token) {
        this.url_token = url_token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public OtherInfosBean getOther_infos() {
        return other_infos;
    }

    public void setOther_infos(OtherInfosBean other_infos) {
        this.other_infos = other_infos;
    }

    public static class OtherInfosBean {

        /**
         * Held as a string rather than a boolean; no conversion happens here.
         */
        private String share_with_pdf;

        public String getShare_with_pdf() {
            return share_with_pdf;
        }

        public void setShare_with_pdf(String share_with_pdf) {
            this.share_with_pdf = share_with_pdf;
        }
    }
}
