/*
 * Computes SHA-1 fingerprints of a named package's signing certificates as colon-separated
 * lowercase hex pairs. The certificates are read through the API that suits the platform level,
 * and each one is hashed on its own. Any failure is logged and becomes an empty list.
 */
package com.briribex.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureUtils {

    fun getSHA1(context: Context, applicationId: String) : List<String>? {
        try {
            val signatures: Array<Signature> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val packageInfo = context.packageManager.getPackageInfo(applicationId, PackageManager.GET_SIGNATURES)
                packageInfo.signatures
            } else {
                val packageInfo = context.packageManager.getPackageInfo(
                    applicationId, PackageManager.GET_SIGNING_CERTIFICATES
                )
                // With several signers, apkContentsSigners lists all of them. With a single
                // signer, signingCertificateHistory lists the current certificate along with any
                // earlier ones in its rotation lineage.
                val hasMultipleSigners = packageInfo.signingInfo.hasMultipleSigners()
                when {
                    hasMultipleSigners -> packageInfo.signingInfo.apkContentsSigners
                    !hasMultipleSigners -> packageInfo.signingInfo.signingCertificateHistory
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            return signatures.map {
                // A fresh digest is created for each certificate, so no hash state carries over
                // between entries.
                val md = MessageDigest.getInstance("SHA1")
                md.update(it.toByteArray())
                val digest = md.digest()
                val toRet = StringBuilder()
                for (i in digest.indices) {
                    if (i != 0) toRet.append(":")
                    // Masking with 0xff maps the signed byte into 0..255, so -1 becomes ff rather
                    // than ffffffff. Single digits get a leading zero, so 10 becomes 0a.
                    val b = digest[i].toInt() and 0xff
                    val hex = Integer.toHexString(b)
                    if (hex.length == 1) toRet.append("0")
                    toRet.append(hex)
                }
                return@map toRet.toString()
            }
        } catch (ex: PackageManager.NameNotFoundException) {
            LogUtils.e("name not found", ex.toString())
        } catch (ex: NoSuchAlgorithmException) {
            LogUtils.e("no such an algorithm", ex.toString())
        } catch (ex: Exception) {
            LogUtils.e("exception", ex.toString())
        }

        // This line is reached only after a caught exception, so despite the nullable return type
        // the method never returns null.
        return emptyList()
    }
}
