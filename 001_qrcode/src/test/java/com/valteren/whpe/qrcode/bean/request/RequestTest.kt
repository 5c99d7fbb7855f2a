/*
 * Checks three things: a request signs the text data=<data JSON>&head=<head JSON> with SHA1withRSA
 * under its own key, the signature stops matching once the data changes, and the serialized
 * request holds only head, data and sign.
 */
package com.valteren.whpe.qrcode.bean.request

import java.security.KeyFactory
import java.security.Signature
import java.security.interfaces.RSAPrivateCrtKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.RSAPublicKeySpec
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RequestTest {

    /**
     * Rebuilds the public key from the private key's modulus and public exponent, so the test
     * needs no separate public key.
     */
    private fun verifies(text: String, sign: String, priKey: String): Boolean {
        val factory = KeyFactory.getInstance("RSA")
        val key = factory.generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(priKey))) as RSAPrivateCrtKey
        val verifier = Signature.getInstance("SHA1withRSA")
        verifier.initVerify(factory.generatePublic(RSAPublicKeySpec(key.modulus, key.publicExponent)))
        verifier.update(text.toByteArray(Charsets.UTF_8))
        return verifier.verify(Base64.getDecoder().decode(sign))
    }

    @Test
    fun generateSignSignsDataThenHeadUnderTheMerchantKey() {
        val request = Request()
        // A fixed currentTime keeps the expected head JSON stable.
        request.head = Head().apply { cmdType = "unifiedOrder"; cityCode = "57"; merchantName = "MTDP"; currentTime = "20181016190300" }
        request.data = request.mGson.toJsonTree(UnifiedOrderRequestBody().apply { cardNo = "5070000000000001"; rechargeAmount = 100 }).asJsonObject
        val sign = request.generateSign()

        // Expected data JSON, in the body's field order and with its defaults, such as payPurpose
        // "00" and empty strings.
        val data = "{\"rechargeAmount\":100,\"payPurpose\":\"00\",\"cardNo\":\"5070000000000001\",\"payWay\":\"\",\"phoneNum\":\"\"," +
                "\"cardArea\":\"\",\"readWay\":\"\",\"balance\":\"\",\"goodsOrderNum\":\"\"}"
        val head = "{\"cmdType\":\"unifiedOrder\",\"cityCode\":\"57\",\"merchantName\":\"MTDP\",\"currentTime\":\"20181016190300\"}"
        assertTrue(verifies("data=$data&head=$head", sign, request.priKey))

        // Changing 100 to 1 must break verification, which shows that the signature covers the
        // data.
        request.data.addProperty("rechargeAmount", 1)
        assertFalse(verifies("data=" + request.mGson.toJson(request.data) + "&head=$head", sign, request.priKey))

        request.sign = sign
        assertEquals(setOf("head", "data", "sign"), request.mGson.toJsonTree(request).asJsonObject.keySet())
    }
}
