/*
 * Shareable kinds in PascalCase, unlike ObjectType's snake_case values for Folder and AppFile.
 */
package com.briribex.cloud.retrofit.datacenter.v3.parameter

class ShareableType {
    companion object {
        const val Folder = "Folder"
        const val AppFile = "AppFile"
        const val Mission = "Mission"
    }
}
