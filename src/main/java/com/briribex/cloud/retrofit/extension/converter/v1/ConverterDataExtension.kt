/*
 * Converts converter API data (ConverterData with nested Receipt, Convert, Input and Output) into
 * two model families, ConverterModel and CommonConverterModel, by walking the same source tree
 * with parallel private mappers. Each entry point and each nested mapper returns null for a null
 * receiver, so a missing receipt, convert, input or output leaves that field null instead of
 * failing. Only the Common family copies the input endpoint and the STS credential block, and only
 * it converts the _s timestamps with toInt.
 */
package com.briribex.cloud.retrofit.extension.converter.v1

import com.briribex.cloud.model.converter.CommonConverterModel
import com.briribex.cloud.model.converter.ConverterModel
import com.briribex.cloud.retrofit.converter.v1.data.ConverterData

/**
 * A null list gives null, while an empty list gives an empty list, so callers can tell an absent
 * list from one with no items; element order is kept.
 */
fun List<ConverterData>?.toConverterModelList(): List<ConverterModel>? {
    var converterModelList: MutableList<ConverterModel>? = null
    if (this != null) {
        converterModelList = mutableListOf()
        // The !! cannot throw here, because the elements are non-null ConverterData and
        // toConverterModel returns null only for a null receiver.
        forEach { converterData ->
            converterModelList.add(converterData.toConverterModel()!!)
        }
    }
    return converterModelList
}

fun ConverterData?.toConverterModel(): ConverterModel? {
    // Inside apply the implicit this is the new bean, so source fields whose names match bean
    // properties are read through this@run; without the label, the bean's own value would be read.
    return this?.run {
        ConverterModel().apply {
            receipt = this@run.receipt.toReceiptBean()
            convert = this@run.convert.toConvertBean()
        }
    }
}

private fun ConverterData.Receipt?.toReceiptBean(): ConverterModel.ReceiptBean? {
    return this?.run {
        ConverterModel.ReceiptBean().apply {
            // The ?.let form writes id only when the source has one, so a null source id keeps the
            // bean's default, while the plain assignments below copy null through.
            this@run.id?.let { this.id = it }
            kdan_id = this@run.kdan_id
            // kdanProductId needs no label because the bean names its property kdan_product_id, so
            // the name can only resolve to the source.
            kdan_product_id = kdanProductId
            // usedCredit is narrowed with toInt, and used_credit keeps its default when the source
            // value is null.
            usedCredit?.let { this.used_credit = it.toInt() }
            status = this@run.status
            isHide?.let { this.is_hide = it }
        }
    }
}

private fun ConverterData.Convert?.toConvertBean(): ConverterModel.ConvertBean? {
    return this?.run {
        ConverterModel.ConvertBean().apply {
            this@run.id?.let { this.id = it }
            status = this@run.status
            notify_code = notifyCode
            created_at = createdAt
            updated_at = updatedAt
            // Here the _s timestamps are assigned as they are, whereas toCommonConvertBean passes
            // the same fields through toInt.
            createdAtS?.let { this.created_at_s = it }
            updatedAtS?.let { this.updated_at_s = it }
            input = this@run.input.toInputBean()
            output = this@run.output.toOutputBean()
        }
    }
}

private fun ConverterData.Convert.Input?.toInputBean(): ConverterModel.ConvertBean.InputBean? {
    return this?.run {
        ConverterModel.ConvertBean.InputBean().apply {
            this@run.id?.let { this.id = it }
            bucket = this@run.bucket
            path = this@run.path
            file_type = fileType
            status = this@run.status
        }
    }
}

private fun ConverterData.Convert.Output?.toOutputBean(): ConverterModel.ConvertBean.OutputBean? {
    return this?.run {
        ConverterModel.ConvertBean.OutputBean().apply {
            this@run.id?.let { this.id = it }
            bucket = this@run.bucket
            path = this@run.path
            file_type = fileType
            status = this@run.status
        }
    }
}

/**
 * Follows the same null and empty-list rules as toConverterModelList but builds the Common family;
 * the !! holds for the same reason.
 */
fun List<ConverterData>?.toCommonConverterModelList(): List<CommonConverterModel>? {
    var commonConverterModelList: MutableList<CommonConverterModel>? = null
    if (this != null) {
        commonConverterModelList = mutableListOf()
        forEach { converterData ->
            commonConverterModelList.add(converterData.toCommonConverterModel()!!)
        }
    }
    return commonConverterModelList
}

fun ConverterData?.toCommonConverterModel(): CommonConverterModel? {
    return this?.run {
        CommonConverterModel().apply {
            receipt = this@run.receipt.toCommonReceiptBean()
            convert = this@run.convert.toCommonConvertBean()
        }
    }
}

private fun ConverterData.Receipt?.toCommonReceiptBean(): CommonConverterModel.ReceiptBean? {
    return this?.run {
        CommonConverterModel.ReceiptBean().apply {
            this@run.id?.let { this.id = it }
            kdan_id = this@run.kdan_id
            kdan_product_id = kdanProductId
            usedCredit?.let { this.used_credit = it.toInt() }
            status = this@run.status
            isHide?.let { this.is_hide = it }
        }
    }
}

private fun ConverterData.Convert?.toCommonConvertBean(): CommonConverterModel.ConvertBean? {
    return this?.run {
        CommonConverterModel.ConvertBean().apply {
            this@run.id?.let { this.id = it }
            status = this@run.status
            notify_code = notifyCode
            created_at = createdAt
            updated_at = updatedAt
            createdAtS?.let { this.created_at_s = it.toInt() }
            updatedAtS?.let { this.updated_at_s = it.toInt() }
            input = this@run.input.toCommonInputBean()
            output = this@run.output.toCommonOutputBean()
        }
    }
}

private fun ConverterData.Convert.Input?.toCommonInputBean(): CommonConverterModel.ConvertBean.InputBean? {
    return this?.run {
        CommonConverterModel.ConvertBean.InputBean().apply {
            this@run.id?.let { this.id = it }
            bucket = this@run.bucket
            path = this@run.path
            file_type = fileType
            status = this@run.status
            // Only the Common input bean has endpoint and sts; toInputBean leaves them out.
            endpoint = this@run.endpoint
            sts = this@run.sts.toStsBean()
        }
    }
}

/**
 * Credentials and federated user are mapped separately, so either can be null on its own, and
 * packed_policy_size keeps its default when the source has none.
 */
private fun ConverterData.Convert.Input.Sts?.toStsBean(): CommonConverterModel.ConvertBean.InputBean.StsBean? {
    return this?.run {
        CommonConverterModel.ConvertBean.InputBean.StsBean().apply {
            credentials = this@run.credentials.toCredentialsBean()
            federated_user = this@run.federatedUser.toFederatedUserBean()
            packedPolicySize?.let { this.packed_policy_size = it }
        }
    }
}

private fun ConverterData.Convert.Input.Sts.Credentials?.toCredentialsBean(): CommonConverterModel.ConvertBean.InputBean.StsBean.CredentialsBean? {
    return this?.run {
        CommonConverterModel.ConvertBean.InputBean.StsBean.CredentialsBean().apply {
            access_key_id = accessKeyId
            secret_access_key = secretAccessKey
            session_token = sessionToken
            expiration = this@run.expiration
        }
    }
}

private fun ConverterData.Convert.Input.Sts.FederatedUser?.toFederatedUserBean(): CommonConverterModel.ConvertBean.InputBean.StsBean.FederatedUserBean? {
    return this?.run {
        CommonConverterModel.ConvertBean.InputBean.StsBean.FederatedUserBean().apply {
            federated_user_id = federatedUserId
            arn = this@run.arn
        }
    }
}

private fun ConverterData.Convert.Output?.toCommonOutputBean(): CommonConverterModel.ConvertBean.OutputBean? {
    return this?.run {
        CommonConverterModel.ConvertBean.OutputBean().apply {
            this@run.id?.let { this.id = it }
            bucket = this@run.bucket
            path = this@run.path
            file_type = fileType
            status = this@run.status
        }
    }
}
