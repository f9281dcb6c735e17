/*
 * Snake_case type names that tell folders, app files and data sources apart.
 */
package com.briribex.cloud.retrofit.datacenter.v3.parameter

class ObjectType {
    companion object {
        const val Folder = "folder"
        const val AppFile = "app_file"
        const val DataSource = "data_source"
    }
}
