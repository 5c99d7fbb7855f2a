package com.valteren.whpe.qrcode.bean.request

import com.valteren.whpe.qrcode.utils.DateUtils

/**
 * Field order is the JSON order, which the signed text depends on.
 */
@SuppressWarnings
class Head {
    var cmdType: String = ""
    var cityCode: String = ""
    var merchantName: String = ""
    var currentTime: String = DateUtils.getYYYYMMddHHmmss()
}
