/*
 * Verification modes: public, private or password.
 */
package com.briribex.cloud.retrofit.datacenter.v3.parameter

class VerifyType {
    companion object {
        const val Public = "public"
        const val Private = "private"
        const val Password = "password"
    }
}
