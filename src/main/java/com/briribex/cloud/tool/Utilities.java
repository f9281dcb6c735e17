/*
 * Independent helpers for an MD5 hex checksum of a file, a connectivity check, an email format
 * check, hiding the soft keyboard and recursive conversion of a Gson LinkedTreeMap to an org.json
 * JSONObject.
 */
package com.briribex.cloud.tool;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.internal.LinkedTreeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Utilities {

    private static final String TAG = "Utilities";

    /**
     * Streams the file in 8 KB chunks into the digest and returns 32 hex characters. A missing
     * algorithm or any read error is logged and yields "", so callers must treat an empty string
     * as failure. The stream is closed in finally, and errors on close are ignored.
     */
    public static String getFileMd5sum(File file) {
        FileInputStream fis = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            byte[] bytes = new byte[8192];
            int len = 0;
            while ((len = fis.read(bytes)) > 0) {
                digest.update(bytes, 0, len);
            }
            return convertHashToString(digest.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            Log.e(TAG, "get file md5 checksum fail", e);
            return "";
        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException ex) {
            }
        }
    }

    private static String convertHashToString(byte[] md5Bytes) {
        String returnVal = "";
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking with 0xff turns a signed byte into 0..255, and adding 0x100 forces three hex
            // digits so substring(1) keeps two with a leading zero: 0x0a gives 266, "10a", then
            // "0a"; -1 gives 511, "1ff", then "ff".
            returnVal += Integer.toString((md5Bytes[i] & 0xff) + 0x100, 16).substring(1);
        }
        return returnVal.toLowerCase();
    }

    /**
     * A null context returns false; the result is the active network's isAvailable, without
     * checking whether it is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public static boolean isEmail(String email) {
        if (email == null || email.length() < 9) {
            return false;
        }
        // Local part is alphanumeric runs, each optionally followed by one separator from _, -, |
        // or ., ending alphanumeric. The domain is labels with optional single-hyphen segments,
        // then a top-level part of at least two letters.
        String emailReg = "^([a-z0-9A-Z]+[_\\-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern p = Pattern.compile(emailReg);
        return p.matcher(email).matches();
    }

    /**
     * Does nothing when no view has focus; the focused view's window token identifies which input
     * to hide.
     */
    public static void hideInput(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Nested LinkedTreeMap values become nested JSONObjects through recursion; any other value,
     * including lists, is put as-is.
     */
    public static JSONObject convertGsonMapToJSON(LinkedTreeMap<String, Object> mapObject) throws JSONException {
        JSONObject jObject = new JSONObject();
        Set<?> set = mapObject.entrySet();
        Object[] arr = set.toArray();

        for (int i = 0; i < arr.length; i++) {
            Map.Entry entry = (Map.Entry) arr[i];
            try {
                if (entry.getValue() instanceof LinkedTreeMap) {
                    LinkedTreeMap<String, Object> mapValue = (LinkedTreeMap<String, Object>) entry
                            .getValue();
                    JSONObject jObjectValue = convertGsonMapToJSON(mapValue);
                    jObject.put(entry.getKey().toString(), jObjectValue);
                } else {
                    jObject.put(entry.getKey().toString(), entry.getValue());
                }
            } catch (JSONException e) {
                Log.e(TAG,"convertGsonMapToJSON fail",e);
            }
        }
        return jObject;
    }
}
