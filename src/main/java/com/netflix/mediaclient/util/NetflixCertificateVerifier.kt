/*
 * Decides whether an APK is Netflix-signed by decoding each content signer as an X.509 certificate
 * and checking its issuer name.
 */
package com.netflix.mediaclient.util

import android.content.pm.PackageInfo
import com.netflix.mediaclient.Log
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

@Suppress("DEPRECATION")
internal class NetflixCertificateVerifier : GameConfigurationChecks.SignatureVerifier {
    @JvmField
    val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")

    @Throws(CertificateException::class)
    override fun verify(packageInfo: PackageInfo): Boolean {

        // A null signingInfo, or no signers, makes the method return false.
        val signature = packageInfo.signingInfo?.apkContentsSigners
        val cert =
            signature?.asSequence()?.map { certificateFactory.generateCertificate(ByteArrayInputStream(it.toByteArray())) }
        // check the issuer of each APK signer's certificate
        return cert?.any {
            val cn = (it as X509Certificate?)!!.issuerDN.name
            Log.debug("nf_GameConfigurationChecks", "Certificate Issuer Name: $cn")
            // The match is a case-insensitive substring test on the issuer name.
            cn.lowercase().contains("netflix")
        } ?: false
    }
}
