/*
 * Lists third-party sources, each pairing a provider key string with a string resource id for its
 * display name; both fields are public and can be reassigned.
 */
package com.briribex.cloud.model;

import com.briribex.cloud.R;

public enum ThirdPty {
    Google("google_oauth2", R.string.google),
    Facebook("facebook", R.string.facebook),
    Apple("apple", R.string.kdan_cloud_module_apple),
    Microsoft("microsoft_graph", R.string.kdan_cloud_module_microsoft),
    Twitter("twitter", R.string.kdan_cloud_module_twitter);


    public String provider;
    public Integer appNameRes;

    /**
     * 3rd party source
     */
    ThirdPty(String provider, Integer appNameRes) {
        this.provider = provider;
        this.appNameRes = appNameRes;
    }


}
