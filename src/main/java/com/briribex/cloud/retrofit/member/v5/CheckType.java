/*
 * The same six check type names and string values as the v4 set, for v5 callers.
 */
package com.briribex.cloud.retrofit.member.v5;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.Retention;

@Retention(AnnotationRetention.SOURCE)
public @interface CheckType {
    String KDAN_ID = "kdan_id";
    String EMAIL = "email";
    String UUID = "uuid";
    String ID = "id";
    String UID = "uid";
    String ACCESS_TOKEN = "access_token";
}
