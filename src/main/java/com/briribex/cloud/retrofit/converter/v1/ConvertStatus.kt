/*
 * Status strings for conversion missions, kept as compile-time constants so callers compare
 * against one shared spelling of each value.
 */
package com.briribex.cloud.retrofit.converter.v1

/**
 * Convert status
 */
object ConvertStatus {
    const val REQUESTED: String = "requested"
    const val CREATED: String = "created"
    const val PROCESSING: String = "processing"
    const val FAILED: String = "failed"
    const val SUCCESS: String = "success"
    const val FILE_PROTECTED: String = "file_protected"
    const val UPLOADED: String = "uploaded"
    const val DELETED: String = "deleted"
}
