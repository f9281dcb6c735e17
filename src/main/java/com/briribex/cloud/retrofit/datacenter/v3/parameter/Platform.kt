/*
 * Lowercase platform names that are sent as parameter values.
 */
package com.briribex.cloud.retrofit.datacenter.v3.parameter

class Platform {
    companion object {
        const val Windows = "windows"
        const val Android = "android"
        const val iOS = "ios"
    }
}
