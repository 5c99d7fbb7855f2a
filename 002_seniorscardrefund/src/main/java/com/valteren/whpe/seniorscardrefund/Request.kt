/*
 * Wraps a Retrofit client for the refund endpoints and chains two of them into one card lookup. A
 * single lazily built instance holds the service proxy. queryRefundByCard subscribes to the
 * identity check and calls the query endpoint only when that check reports success. It fills one
 * QueryBean and emits it to the caller. A rejection reported in a reply becomes a QueryBean with
 * success false, while transport or parsing failures reach the caller through onError.
 */
package com.valteren.whpe.seniorscardrefund

import com.google.gson.Gson
import com.valteren.whpe.seniorscardrefund.bean.CardInfo
import com.valteren.whpe.seniorscardrefund.bean.ChargeRecord
import com.valteren.whpe.seniorscardrefund.bean.QueryBean
import com.valteren.whpe.seniorscardrefund.bean.QueryRefundAck
import com.valteren.whpe.seniorscardrefund.bean.StatusAck

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Private so that callers go through getInstance; the base URL is read only once, by the init
 * block.
 */
class Request private constructor(var baseurl: String = defaulturl) {

    private var service: SeniorsCardRefundService

    init {
        // Read, write and connect each time out after TIMEOUT seconds, and the network interceptor
        // logs request and response headers but not bodies.
        var httpClient = OkHttpClient.Builder()
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS))
                .build()

        // Retrofit resolves the relative action paths of SeniorsCardRefundService against this
        // base URL, so it must end with a slash or build throws.
        var retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(baseurl)
                .client(httpClient)

                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        service = retrofit.create(SeniorsCardRefundService::class.java)
    }

    private fun identityVerify(publishCardNo: String, id: String): Observable<StatusAck> {
        return service.idVerify(publishCardNo, id)
    }

    private fun queryRefund(publishCardNo: String): Observable<QueryRefundAck> {
        return service.queryRefund(publishCardNo)
    }

    fun refund(publishCardNo: String, bankCardNo: String): Observable<StatusAck> {
        return service.refund(publishCardNo, bankCardNo)
    }

    /**
     * Each subscription yields either one QueryBean or one error, and the single ack instance is
     * filled along whichever branch runs.
     */
    fun queryRefundByCard(publishCardNo: String, id: String):Observable<QueryBean>{
        var ack: QueryBean = QueryBean()
        return Observable.create<QueryBean>(ObservableOnSubscribe { emitter ->

            identityVerify(publishCardNo, id)
                    .subscribe(Consumer<StatusAck> {
                        // A null reply or a null success flag counts as a failed verification and
                        // takes the else branch.
                        if (it?.success?:false) {
                            queryRefund(publishCardNo)
                                    .subscribe(object:Consumer<QueryRefundAck> {
                                        override fun accept(it: QueryRefundAck?) {
                                            // A missing cardInfo falls back to a fresh CardInfo,
                                            // so the checks below read its default fields instead
                                            // of throwing.
                                            val cardInfo = it?.cardInfo?:CardInfo()
                                            // Only the value 1 marks the card as already refunded,
                                            // and then no name, ID or amounts are copied into ack.
                                            if (1 == cardInfo.isRefunded) {
                                                ack.desc = "当前卡号已经退过余额,不允许重复退款"
                                                ack.refunded = true
                                                ack.success = true
                                                emitter.onNext(ack)

                                            } else {
                                                ack.success = true
                                                ack.desc = "查询成功"
                                                ack.refunded = false
                                                ack.id = cardInfo.id
                                                ack.publishCardNo = cardInfo.publishCardNo
                                                ack.name = cardInfo.name
                                                // amounts are converted to hundredths
                                                ack.refundMoney = Math.round(100.0 * (it?.refundMoney ?: 0.0)).toInt()

                                                // Only the first record is used: totalBalance 30.0
                                                // and chargeBalance 20.5 give 3000 - 2050 = 950. An
                                                // empty or null list leaves deductionLargessMoney
                                                // unset.
                                                val chargeRecordList: ArrayList<ChargeRecord> = it?.chargeRecordList?: arrayListOf()
                                                if (!chargeRecordList.isEmpty()) {
                                                    val totalMoney = Math.round(100.0 * (chargeRecordList.first().totalBalance)).toInt()
                                                    val chargeMoney = Math.round(100.0 * (chargeRecordList.first().chargeBalance)).toInt()
                                                    ack.deductionLargessMoney = totalMoney - chargeMoney
                                                }

                                                emitter.onNext(ack)
                                            }
                                        }
                                    }, object : Consumer<Throwable> {
                                        override fun accept(it: Throwable) {
                                            // Failures of the query call are forwarded unchanged,
                                            // so the caller sees them as errors rather than as a
                                            // QueryBean.
                                            emitter.onError(it)
                                        }
                                    })

                        } else {
                            // The server's message is used when present, otherwise the fixed
                            // fallback text.
                            ack.desc = it?.message?:"请求失败"
                            ack.success = false
                            emitter.onNext(ack)
                        }
                    }, Consumer<Throwable> { emitter.onError(it) })

        })

    }

    companion object {
        private var mInstance: Request? = null
        private val defaulturl: String = "http://192.168.3.33:8080/GJCard/cardManage/"

        private val TIMEOUT = 20L

        /**
         * Double-checked creation means only the first call's url is used, and later calls return
         * that instance whatever url they pass.
         */
        fun getInstance(url: String): Request {
            if (null == mInstance) {
                synchronized (this) {
                    if (null == mInstance) {
                        mInstance = Request(url)
                    }
                }
            }
            return mInstance!!
        }

        /**
         * Command-line demo that runs one lookup with sample card and ID numbers and prints the
         * reply as JSON or the error message. An optional first argument replaces the default base
         * URL.
         */
        @JvmStatic
fun main(args: Array<String>) {

            val cardno: String = "5070000000000001"
            val id: String = "110101190001010000"
            val bankCardNo: String = "6200000000000000000"
            getInstance(args.firstOrNull() ?: defaulturl).queryRefundByCard(cardno, id)
                    .subscribe(Consumer<QueryBean> { println("--> 查询可退余额应答 = " + Gson().toJson(it)) }
                            , Consumer<Throwable> { println("--> 查询可退余额异常 error = " + it.message) })
        }

    }
}
