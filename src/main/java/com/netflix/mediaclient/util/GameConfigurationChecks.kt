/*
 * Checks at startup that a game's manifest declares and requests the ngpstore permission, exposes
 * NgpContentProvider correctly, and is signed with a Netflix certificate. The four checks run once
 * in init and are kept in public fields. checkConfiguration turns them into a verdict: if the
 * configuration is invalid, it shows a blocking dialog before calling onValid. getInstance keeps
 * one shared instance, so the checks and the acknowledged flag persist for the whole process.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.storage.cp.NgpContentProvider
import java.security.cert.CertificateException

/**
 * Runs configuration checks on the game's manifest and signature
 */
class GameConfigurationChecks(
    private val application: Application,
    private val signatureVerifier: SignatureVerifier
) {

    @JvmField
    var isPermissionDeclared: Boolean = false

    @JvmField
    var isPermissionRequested: Boolean = false

    @JvmField
    var isSignedByNetflix: Boolean = false

    @JvmField
    var isProviderConfigured: Boolean = false

    /**
     * Set once the configuration dialog's callback runs, so later checkConfiguration calls skip
     * the dialog.
     */
    private var isValid = false

    /**
     * Results are computed only here and never refreshed, so manifest changes need a new instance.
     */
    init {
        // Checking permission definition
        isPermissionDeclared = checkPermissionDeclared()
        isPermissionRequested = checkPermissionRequested()
        // Checking provider manifest definition
        isProviderConfigured = checkProviderConfigured()
        // Verifying the game is signed with a Netflix certificate
        isSignedByNetflix = verifySignature()
    }

    private fun checkPermissionRequested(): Boolean {
        return try {
            val packageInfo = application.packageManager.getPackageInfo(
                application.packageName,
                PackageManager.GET_PERMISSIONS
            )
            // requestedPermissions is null when the app requests no permissions, which counts as
            // not requested.
            packageInfo.requestedPermissions?.contains("com.netflix.nfgsdk.permission.ngpstore") ?: false
        } catch (ex: Exception) {
            Log.error("nf_GameConfigurationChecks", ex, "SSO permission not requested.")
            false
        }
    }

    private fun verifySignature(): Boolean {
        return try {
            val packageInfo = application.packageManager.getPackageInfo(
                application.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            signatureVerifier.verify(packageInfo)
        } catch (ex: Exception) {
            Log.error("nf_GameConfigurationChecks", ex, "Failed to verify Netflix signature.")
            false
        }
    }

    private fun checkPermissionDeclared(): Boolean {
        return try {
            val permissionInfo = application.packageManager.getPermissionInfo("com.netflix.nfgsdk.permission.ngpstore", PackageManager.GET_META_DATA)
            // True only when the declared permission's protection level includes signature; `and`
            // binds tighter than `!=` here.
            permissionInfo.protection and PermissionInfo.PROTECTION_SIGNATURE != 0
        } catch (ex: Exception) {
            Log.error("nf_GameConfigurationChecks", ex, "SSO permission not declared.")
            false
        }
    }

    @Suppress("DEPRECATION")
    private fun checkProviderConfigured(): Boolean {
        return try {
            val providerInfo = application.packageManager.getProviderInfo(
                ComponentName(application.packageName, NgpContentProvider::class.java.name),
                PackageManager.GET_META_DATA
            )
            // All five conditions must hold, and both the read and write permissions must equal
            // the ngpstore permission exactly.
            providerInfo.enabled &&
                providerInfo.exported &&
                providerInfo.grantUriPermissions &&
                providerInfo.readPermission == "com.netflix.nfgsdk.permission.ngpstore" &&
                providerInfo.writePermission == "com.netflix.nfgsdk.permission.ngpstore"
        } catch (ex: Exception) {
            Log.error("nf_GameConfigurationChecks", ex, "SSO content provider misconfigured.")
            false
        }
    }

    /**
     * verify may throw CertificateException; verifySignature catches any exception and treats it
     * as unsigned.
     */
    interface SignatureVerifier {
        @Throws(CertificateException::class)
        fun verify(packageInfo: PackageInfo): Boolean
    }

    fun checkConfiguration(activity: NetflixActivity, onValid: () -> Unit) {
        // An APK not signed by Netflix always counts as valid, so only Netflix-signed builds are
        // held to the other checks. For example, an unsigned game without the provider calls
        // onValid at once.
        val isValidConfig = when {
            isSignedByNetflix.not() -> true
            isPermissionDeclared.not() -> false
            isPermissionRequested.not() -> false
            isProviderConfigured.not() -> false
            else -> true
        }

        // The dialog appears only when the configuration is invalid and has not yet been
        // acknowledged in this instance.
        if (isValidConfig.not() && isValid.not()) {
            val error = buildList {
                add("❌ SSO Configuration is missing or incorrect. SSO will not work as expected.")
            }.joinToString(separator = "\n")
            activity.displayServiceAgentDialog(
                "Game configuration issues",
                "This game is not acceptable for publication.\n$error",
                activity.getString(R.string.label_ok),
                {
                    // isValid is set before onValid runs, so a later call made from onValid goes
                    // straight to onValid.
                    isValid = true
                    onValid.invoke()
                },
                false
            )
        } else {
            onValid.invoke()
        }
    }

    companion object {
        private var instance: GameConfigurationChecks? = null
        /**
         * Uses a double-checked lazy singleton. The first caller's signatureVerifier is kept, and
         * later arguments are ignored. The cast throws when applicationContext is not an
         * Application.
         */
        fun getInstance(context: Context, signatureVerifier: SignatureVerifier = defaultVerifier()) =
            instance ?: synchronized(this) {
                instance ?: GameConfigurationChecks(
                    application = context.applicationContext as Application,
                    signatureVerifier = signatureVerifier
                ).also {
                    instance = it
                }
            }

        private fun defaultVerifier() = NetflixCertificateVerifier()
    }

}
