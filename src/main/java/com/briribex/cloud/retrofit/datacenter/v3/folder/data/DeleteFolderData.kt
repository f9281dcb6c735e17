package com.briribex.cloud.retrofit.datacenter.v3.folder.data

/** Answer of a folder call; nothing reads its fields. */
class DeleteFolderData
