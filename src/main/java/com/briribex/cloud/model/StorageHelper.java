/*
 * Formats a byte count with one decimal place in MB, GB or TB; for example, 1610612736 bytes is
 * 1536 MB, printed as "1.5GB".
 */
package com.briribex.cloud.model;

public class StorageHelper {

    public static String covertByteUnit(long byteSize) {
        String stringResult = "MB";
        float bound = byteSize / 1024f / 1024f;
        if (bound > 1024 * 1024) {
            bound = bound / (1024 * 1024);
            stringResult = "TB";
        } else if (bound > 1024) {
            bound = bound / 1024;
            stringResult = "GB";
        }
        return String.format("%.1f", bound) + stringResult;
    }
}
