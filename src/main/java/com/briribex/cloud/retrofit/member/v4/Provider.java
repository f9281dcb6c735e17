/*
 * String constants naming third-party login providers, one per sign-in service, held as fields of
 * an annotation type so callers use named values.
 */
package com.briribex.cloud.retrofit.member.v4;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.Retention;

@Retention(AnnotationRetention.SOURCE)
public @interface Provider {
    String GOOGLE_OAUTH_2 = "google_oauth2";
    String FACEBOOK = "facebook";
    String TWITTER = "twitter";
    String LINKED_IN = "linkedin";
    String WE_CHAT = "wechat";
    String QQ_CONNECT = "qq_connect";
    String MICROSOFT_GRAPH = "microsoft_graph";
}
