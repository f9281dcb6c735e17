/*
 * Maps a nullable Credit onto a new CreditsModel and returns null for a null receiver.
 */
package com.briribex.cloud.retrofit.extension.iap.v4

import com.briribex.cloud.model.converter.CreditsModel
import com.briribex.cloud.retrofit.iap.v4.common.Credit

fun Credit?.toCreditsModel(): CreditsModel? {
    return this?.let {
        CreditsModel().apply {
            // Null source fields are skipped, so the model keeps its own defaults for them.
            // updated_at and kdan_product_id below are assigned even when null.
            it.id?.let { id = it }
            it.purchased?.let { purchased = it }
            it.kpId?.let { kp_id = it }
            it.expired?.let { expired = it }
            it.used?.toInt()?.let { used = it }
            it.withhold?.toInt()?.let { withhold = it }
            it.available?.toInt()?.let { available = it }
            updated_at = it.updatedAt
            kdan_product_id = it.kdanProductId
        }
    }
}
