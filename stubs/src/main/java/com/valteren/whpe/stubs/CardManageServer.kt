// Stand-in for the card-management server that 002_seniorscardrefund talks to: not the real server,
// it serves the three form POSTs of SeniorsCardRefundService from cards.json, refunds kept in memory.
package com.valteren.whpe.stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder

private val cards: Map<String, JsonObject> = JsonParser.parseReader(
        CardManageServer::class.java.getResourceAsStream("/cards.json")!!.reader(Charsets.UTF_8))
        .asJsonArray.map { it.asJsonObject }.associateBy { it.get("fxkh").asString }

private fun status(success: Boolean, message: String): JsonObject {
    val ack = JsonObject()
    ack.addProperty("success", success)
    ack.addProperty("message", message)
    return ack
}

private fun validSfxx(form: Map<String, String>): JsonObject {
    val card = cards[form["keywords.fxkh"]] ?: return status(false, "卡号不存在")
    if (card.get("sfzh").asString != form["keywords.sfzh"]) return status(false, "身份证号与卡号不符")
    return status(true, "验证通过")
}

private fun query(form: Map<String, String>): JsonObject {
    val ack = JsonObject()
    val card = cards[form["keywords.fxkh"]]
    val rows = card?.getAsJsonArray("rows")
    var refundable = BigDecimal.ZERO
    if (rows != null && rows.size() > 0) {
        val newest = rows[0].asJsonObject
        val bonus = newest.get("bczje").asBigDecimal - newest.get("czje").asBigDecimal
        refundable = (newest.get("ye").asBigDecimal - bonus).max(BigDecimal.ZERO)
    }
    ack.addProperty("tyeje", refundable)
    if (card != null) {
        val cardExt = JsonObject()
        for (key in listOf("fxkh", "sfzh", "xm", "isBackMoney")) cardExt.add(key, card.get(key))
        ack.add("cardExt", cardExt)
        ack.add("rows", rows)
    }
    return ack
}

private fun retreatBalance(form: Map<String, String>): JsonObject {
    val card = cards[form["keywords.fxkh"]] ?: return status(false, "卡号不存在")
    if (card.get("isBackMoney").asInt == 1) return status(false, "当前卡号已经退过余额,不允许重复退款")
    if (form["keywords.yhkh"].isNullOrBlank()) return status(false, "银行卡号不能为空")
    card.addProperty("isBackMoney", 1)
    return status(true, "退款成功")
}

object CardManageServer {

    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toInt() ?: 8080
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/GJCard/cardManage/") { exchange ->
            val form = exchange.requestBody.reader(Charsets.UTF_8).readText().split("&").filter { it.contains("=") }
                    .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val ack = when (exchange.requestURI.path.substringAfterLast("/")) {
                "cardManage-validSfxx.action" -> validSfxx(form)
                "cardManage-query.action" -> query(form)
                "cardManage-retreatBalance.action" -> retreatBalance(form)
                else -> null
            }
            val body = ack?.toString()?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
            exchange.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
            exchange.sendResponseHeaders(if (ack == null) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        println("card-management stand-in listening on http://127.0.0.1:$port/GJCard/cardManage/")
    }
}
