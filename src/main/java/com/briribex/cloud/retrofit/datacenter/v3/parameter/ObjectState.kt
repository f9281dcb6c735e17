/*
 * Object lifecycle values, either active or dead.
 */
package com.briribex.cloud.retrofit.datacenter.v3.parameter

class ObjectState {
    companion object {
        const val Active = "active"
        const val Dead = "dead"
    }
}
