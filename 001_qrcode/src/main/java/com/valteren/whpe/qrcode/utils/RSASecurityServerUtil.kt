/*
 * Produces a Base64 RSA signature of a text from a Base64 PKCS#8 key. It holds no state, so calls
 * can run in any order.
 */
package com.valteren.whpe.qrcode.utils

import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64

object RSASecurityServerUtil {

    /**
     * SHA1withRSA over the UTF-8 bytes of content, priKey being PKCS#8 in Base64.
     */
    fun sign(content: String, priKey: String): String {
        // The MIME decoder skips line breaks and other non-alphabet characters, so key text
        // wrapped over several lines still decodes.
        val keySpec = PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(priKey))
        val signature = Signature.getInstance("SHA1withRSA")
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(keySpec))
        signature.update(content.toByteArray(Charsets.UTF_8))
        return Base64.getEncoder().encodeToString(signature.sign())
    }
}
