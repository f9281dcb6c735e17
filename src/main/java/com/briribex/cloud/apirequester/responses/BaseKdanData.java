/*
 * Base for parsed server responses. Subclasses fill themselves from the HTTP code and JSON body in
 * setResponseByJson, and report status, message and HTTP code. isSuccess counts a call as
 * successful only when the API status equals 200.
 */
package com.briribex.cloud.apirequester.responses;

import com.briribex.cloud.tool.Out;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 剖析伺服器回傳回來的內容
 */

public abstract class BaseKdanData {

    public abstract int getApiStatus();

    public abstract String getApiMessage();

    /**
     * 設定回傳資料
     *
     * @param response   HTTP的Response Code
     */
    public abstract void setResponseByJson(int response, JSONObject jsonObject) throws JSONException;

    /**
     * Accepts only the UTC form with a literal trailing Z and no fractional seconds or offset. On
     * a parse failure the error is logged and the calendar keeps the current time instead of
     * failing.
     */
    protected GregorianCalendar parse3339ToGregorianCalendar(String rfc3339) {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        df.setTimeZone(tz);
        GregorianCalendar calendar = new GregorianCalendar(tz);
        try {
            calendar.setTime(df.parse(rfc3339));
        } catch (Exception e) {
            Out.print("parse time fail", e);
        }
        return calendar;
    }

    /**
     * @return 回傳request是否有成功
     */
    public boolean isSuccess() {
        return getApiStatus() == 200;
    }

    public abstract int getHttpResponseCode();
}
