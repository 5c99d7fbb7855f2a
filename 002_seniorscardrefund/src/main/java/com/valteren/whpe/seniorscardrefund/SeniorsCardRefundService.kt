/*
 * Declares three form-encoded POST endpoints, each sending the card number as keywords.fxkh and
 * returning an RxJava Observable of the parsed reply.
 */
package com.valteren.whpe.seniorscardrefund

import com.valteren.whpe.seniorscardrefund.bean.QueryRefundAck
import com.valteren.whpe.seniorscardrefund.bean.StatusAck

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SeniorsCardRefundService {
    @FormUrlEncoded
    @POST("cardManage-validSfxx.action")
    fun idVerify(@Field("keywords.fxkh") cardno:String, @Field("keywords.sfzh") id: String): Observable<StatusAck>

    /**
     * Takes no ID number, and Request calls it only after idVerify has reported success.
     */
    @FormUrlEncoded
    @POST("cardManage-query.action")
    fun queryRefund(@Field("keywords.fxkh") cardno:String):Observable<QueryRefundAck>

    @FormUrlEncoded
    @POST("cardManage-retreatBalance.action")
    fun refund(@Field("keywords.fxkh") cardno:String, @Field("keywords.yhkh") bankCardNo: String):Observable<StatusAck>
}
