/*
 * String constants for check types, held as fields of an annotation type so callers use named
 * values instead of literals.
 */
package com.briribex.cloud.retrofit.member.v4;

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
