/*
 * Keeps one instance each of the user, file, folder and share-link Retrofit services, all built
 * from the same OkHttpClient by KdanCloudService, with useCdn choosing the CDN or non-CDN builder
 * for each. Callers read the services through getters, and only a change of useCdn replaces all
 * four. A reference fetched before the switch therefore keeps its old endpoint.
 */
package com.briribex.cloud.retrofit.datacenter.v3

import com.briribex.cloud.KdanCloudService
import com.briribex.cloud.retrofit.datacenter.v3.file.FileService
import com.briribex.cloud.retrofit.datacenter.v3.folder.FolderService
import com.briribex.cloud.retrofit.datacenter.v3.share.ShareLinkService
import com.briribex.cloud.retrofit.datacenter.v3.user.UserService

import okhttp3.OkHttpClient

internal class DataCenterV3Holder(
    private val okHttpClient: OkHttpClient,
    useCdn: Boolean = false
) {
    /**
     * Declared above the service properties because their initializers call builders that read it;
     * placed below them, it would still be false while those initializers run.
     */
    var useCdn: Boolean = useCdn
        set(value) {
            // Assigning the current value returns early and keeps the existing instances; field is
            // set before rebuilding because each builder reads useCdn.
            if (field != value) {
                field = value
                userService = buildUserService()
                fileService = buildFileService()
                folderService = buildFolderService()
                shareLinkService = buildShareLinkService()
            }
        }

    var userService: UserService = buildUserService()
        private set
    var fileService: FileService = buildFileService()
        private set
    var folderService: FolderService = buildFolderService()
        private set
    var shareLinkService: ShareLinkService = buildShareLinkService()
        private set

    private fun buildUserService(): UserService {
        return if (useCdn) {
            KdanCloudService.buildDataCenterV4CdnUserService(okHttpClient)
        } else {
            KdanCloudService.buildDataCenterV4UserService(okHttpClient)
        }
    }

    private fun buildFileService(): FileService {
        return if (useCdn) {
            KdanCloudService.buildDataCenterV4CdnFileService(okHttpClient)
        } else {
            KdanCloudService.buildDataCenterV4FileService(okHttpClient)
        }
    }

    private fun buildFolderService(): FolderService {
        return if (useCdn) {
            KdanCloudService.buildDataCenterV4CdnFolderService(okHttpClient)
        } else {
            KdanCloudService.buildDataCenterV4FolderService(okHttpClient)
        }
    }

    private fun buildShareLinkService(): ShareLinkService {
        return if (useCdn) {
            KdanCloudService.buildDataCenterV4CdnShareLinkService(okHttpClient)
        } else {
            KdanCloudService.buildDataCenterV4ShareLinkService(okHttpClient)
        }
    }
}
