/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * reachable here serves. Only the members the app calls: one process-wide instance that, like the
 * real one before any fetch and with no defaults set, answers the empty string for every key.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Key is ignored; the real one returns fetched or default values.
     */
    public String getString(String key) {
        return "";
    }
}
