/*
 * Runs the refund client against a MockWebServer: each test queues canned JSON replies, calls the
 * client, then reads back the requests it made. Querying a card first posts an identity check and,
 * only when that succeeds, posts the card query. Amounts arrive in yuan and come back as whole
 * fen. A failed check ends the call with the server's message, and an HTTP error reaches the
 * subscriber as HttpException.
 */
package com.valteren.whpe.seniorscardrefund

import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.HttpException

class RequestTest {

    companion object {
        /**
         * One server and one client serve the whole class. Replies go out in enqueue order, so
         * each test queues exactly what its calls consume.
         */
        private val server = MockWebServer()
        private lateinit var request: Request

        @BeforeClass
        @JvmStatic
        fun start() {
            server.start()
            request = Request.getInstance(server.url("/GJCard/cardManage/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            server.shutdown()
        }
    }

    @Before
    fun forgetEarlierRequests() {
        // Drains requests that an earlier test left unread, so takeRequest below sees only this
        // test's calls; a zero timeout returns null once the queue is empty.
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) {
        }
    }

    private fun json(body: String) = MockResponse().setBody(body)

    @Test
    fun queryRefundByCardGivesAmountsInFen() {
        server.enqueue(json("{\"success\":true,\"message\":\"ok\"}"))
        server.enqueue(json("{\"tyeje\":19.99,\"cardExt\":{\"fxkh\":\"5070000000000001\",\"sfzh\":\"110101190001010000\",\"xm\":\"王秀英\",\"isBackMoney\":0}," +
                "\"rows\":[{\"czje\":4.35,\"bczje\":20.00,\"gid\":\"g2\",\"fxkh\":\"5070000000000001\",\"ye\":35.64},{\"czje\":50.0,\"bczje\":60.0,\"gid\":\"g1\"}]}"))

        val ack = request.queryRefundByCard("5070000000000001", "110101190001010000").blockingFirst()

        assertTrue(ack.success)
        assertFalse(ack.refunded)
        assertEquals("王秀英", ack.name)
        assertEquals("5070000000000001", ack.publishCardNo)
        assertEquals("110101190001010000", ack.id)
        // tyeje 19.99 yuan becomes 1999 fen.
        assertEquals(1999, ack.refundMoney)
        // Taken from the first row only: bczje 20.00 minus czje 4.35 is 15.65, so 1565 fen;
        // counting the second row too would add 1000 more.
        assertEquals(1565, ack.deductionLargessMoney)

        val verify = server.takeRequest()
        assertTrue(verify.path.endsWith("/GJCard/cardManage/cardManage-validSfxx.action"))
        // The check posts the form fields keywords.fxkh and keywords.sfzh; the query then sends
        // only the card number.
        assertEquals("keywords.fxkh=5070000000000001&keywords.sfzh=110101190001010000", verify.body.readUtf8())
        val query = server.takeRequest()
        assertTrue(query.path.endsWith("/GJCard/cardManage/cardManage-query.action"))
        assertEquals("keywords.fxkh=5070000000000001", query.body.readUtf8())
    }

    @Test
    fun refundedCardAndRejectedIdentity() {
        server.enqueue(json("{\"success\":true,\"message\":\"ok\"}"))
        server.enqueue(json("{\"tyeje\":0,\"cardExt\":{\"fxkh\":\"5070000000000002\",\"isBackMoney\":1},\"rows\":[]}"))
        val refunded = request.queryRefundByCard("5070000000000002", "110101190002020000").blockingFirst()
        assertTrue(refunded.success)
        assertTrue(refunded.refunded)
        // isBackMoney 1 marks the card as refunded; the reply carries no message, so the client
        // supplies this refusal text itself.
        assertEquals("当前卡号已经退过余额,不允许重复退款", refunded.desc)

        val before = server.requestCount
        server.enqueue(json("{\"success\":false,\"message\":\"身份证号与卡号不符\"}"))
        val rejected = request.queryRefundByCard("5070000000000001", "1").blockingFirst()
        assertFalse(rejected.success)
        assertEquals("身份证号与卡号不符", rejected.desc)
        // A rejected identity stops after the check, so exactly one request reaches the server.
        assertEquals(before + 1, server.requestCount)
    }

    @Test
    fun serverErrorReachesOnError() {
        server.enqueue(MockResponse().setResponseCode(500))
        request.queryRefundByCard("5070000000000001", "110101190001010000").test().assertError(HttpException::class.java)
    }

    @Test
    fun refundPostsCardAndBankCard() {
        server.enqueue(json("{\"success\":true,\"message\":\"退款成功\"}"))

        val ack = request.refund("5070000000000001", "6200000000000000000").blockingFirst()

        assertTrue(ack.success)
        assertEquals("退款成功", ack.message)
        val posted = server.takeRequest()
        assertTrue(posted.path.endsWith("/GJCard/cardManage/cardManage-retreatBalance.action"))
        assertEquals("keywords.fxkh=5070000000000001&keywords.yhkh=6200000000000000000", posted.body.readUtf8())
    }
}
