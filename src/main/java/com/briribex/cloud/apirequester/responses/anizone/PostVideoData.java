/*
 * Models the reply to a POST video request. setResponseByJson stores the HTTP code and has Gson
 * bind the whole top-level JSON object onto a BasicInfo, whose fields the getters then read back
 * one by one. Until that call the code stays -1 and BasicInfo is null, so the string getters fall
 * back to an empty string while the Integer, List and Comment getters return null.
 */
package com.briribex.cloud.apirequester.responses.anizone;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.briribex.cloud.apirequester.responses.BaseKdanData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data structure of JSON Object of HTTP response for POST video.
 *
 */
public final class PostVideoData extends BaseKdanData {
    /**
     * HTTP code handed to setResponseByJson, or -1 before any response is stored; it doubles as
     * the API status.
     */
    private int mResponse = -1;
    private BasicInfo basicInfo;

    @Override
    public int getHttpResponseCode() {
        return mResponse;
    }

    @Override
    public int getApiStatus() {
        // No status field is read from the body, so the API status is just the HTTP code again.
        return mResponse;
    }

    @Override
    public void setResponseByJson(int response, JSONObject jObject) throws JSONException {
        mResponse = response;
        // Gson parses the entire top-level object, so the annotated keys in BasicInfo such as
        // "page_url" must sit at the top level of the reply; a value of the wrong JSON type makes
        // Gson throw its own unchecked exception rather than JSONException.
        basicInfo = new Gson().fromJson(jObject.toString(), BasicInfo.class);
    }

    @Override
    public String getApiMessage() {
        // No message is read from the body, so callers always get an empty string.
        return "";
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public Integer getVideoId() {
        // Yields null rather than 0 before parsing, so unboxing the result into an int without a
        // check throws NullPointerException.
        return (basicInfo != null) ? basicInfo.id : null;
    }

    public String getPageUrl() {
        return (basicInfo != null) ? basicInfo.pageUrl : "";
    }

    public String getTitle() {
        return (basicInfo != null) ? basicInfo.title : "";
    }

    public Integer getLikes() {
        return (basicInfo != null) ? basicInfo.likes : null;
    }

    public String getUrl() {
        return (basicInfo != null) ? basicInfo.url : "";
    }

    public String getThumbnails() {
        return (basicInfo != null) ? basicInfo.thumbnails : "";
    }

    public String getVideoVimeoId() {
        return (basicInfo != null) ? basicInfo.videoVimeoId : "";
    }

    public String getDescription() {
        return (basicInfo != null) ? basicInfo.description : "";
    }

    public Integer getNumberOfPlay() {
        return (basicInfo != null) ? basicInfo.numberOfPlay : null;
    }

    public String getAnitechId() {
        return (basicInfo != null) ? basicInfo.anitechId : "";
    }

    public List<String> getTagList() {
        return (basicInfo != null) ? basicInfo.tagList : null;
    }

    public List<String> getCategories() {
        return (basicInfo != null) ? basicInfo.categories : null;
    }

    public String getCreatedAt() {
        return (basicInfo != null) ? basicInfo.createdAt : "";
    }

    public String getUpdatedAt() {
        return (basicInfo != null) ? basicInfo.updatedAt : "";
    }

    public String getEndpoint() {
        return (basicInfo != null) ? basicInfo.endpoint : "";
    }

    public String getPlayerUrl() {
        return (basicInfo != null) ? basicInfo.playerUrl : "";
    }

    public Comment getComment() {
        // Returns the nested "comments" object with its page number, string entries and endpoint,
        // or null before parsing.
        return (basicInfo != null) ? basicInfo.comments : null;
    }

    /**
     * Gson target in which each field takes the value of the snake_case key in its annotation, for
     * example "number_of_play" into numberOfPlay.
     */
    public class BasicInfo {
        @SerializedName("id")
        protected Integer id;
        @SerializedName("page_url")
        protected String pageUrl;
        @SerializedName("title")
        protected String title;
        @SerializedName("likes")
        protected Integer likes;
        @SerializedName("url")
        protected String url;
        @SerializedName("thumbnails")
        protected String thumbnails;
        @SerializedName("video_vimeo_id")
        protected String videoVimeoId;
        @SerializedName("description")
        protected String description;
        @SerializedName("number_of_play")
        protected Integer numberOfPlay;
        @SerializedName("anitech_id")
        protected String anitechId;
        @SerializedName("tag_list")
        protected List<String> tagList = new ArrayList<String>();
        @SerializedName("categories")
        protected List<String> categories = new ArrayList<String>();
        @SerializedName("created_at")
        protected String createdAt;
        @SerializedName("updated_at")
        protected String updatedAt;
        @SerializedName("endpoint")
        protected String endpoint;
        @SerializedName("player_url")
        protected String playerUrl;
        @SerializedName("comments")
        protected Comment comments;
    }

    /**
     * Shape of the "comments" value, whose entries under "data" are bound as plain strings.
     */
    public class Comment {
        @SerializedName("page")
        public Integer page;
        @SerializedName("data")
        public List<String> data = new ArrayList<String>();
        @SerializedName("endpoint")
        public String endpoint;
    }
}
