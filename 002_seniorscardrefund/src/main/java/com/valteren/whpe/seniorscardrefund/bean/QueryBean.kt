package com.valteren.whpe.seniorscardrefund.bean

class QueryBean {
    var id = ""
    var name = ""
    var publishCardNo = ""
    var refunded = false
    /**
     * Whole-number amounts in fen, rounded from the Double yuan amounts in the JSON beans.
     */
    var refundMoney = 0
    var deductionLargessMoney = 0
    var success = false
    /**
     * The default holds until a query succeeds and overwrites it.
     */
    var desc = "查询失败"
}
