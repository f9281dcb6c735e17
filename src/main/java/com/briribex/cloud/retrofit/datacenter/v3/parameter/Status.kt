/*
 * Status values; Active uses the same string as ObjectState.Active.
 */
package com.briribex.cloud.retrofit.datacenter.v3.parameter

class Status {
    companion object {
        const val Suspend = "suspend"
        const val Active = "active"
    }
}
