/*
 * String values for the category parameter, all lowercase with no separators.
 */
package com.briribex.cloud.retrofit.datacenter.v3.parameter

class Category {
    companion object {
        const val Noteledge = "noteledge"
        const val WriteOnVideo = "writeonvideo"
        const val Pdf = "pdf"
        const val AnimationDesk = "animationdesk"
    }
}
