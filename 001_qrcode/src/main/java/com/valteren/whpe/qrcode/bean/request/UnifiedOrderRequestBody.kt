/*
 * Carries the fields of an order that pays to allocate or recharge a card. The amount is an Int in
 * fen, while the balance before recharge is a String. Purpose, pay way and read way are two-digit
 * code strings.
 */
package com.valteren.whpe.qrcode.bean.request

@SuppressWarnings
class UnifiedOrderRequestBody {
    var rechargeAmount: Int = 0//充值金额：单位分
    var payPurpose: String = "00"//支付目的:00分配卡,02充值
    var cardNo: String = ""//卡号
    var payWay: String = ""//充值方式：00电子钱包，01微信，02银联，03支付宝app，04支付宝服 ，也用于购票更新的支付方式选择。
    var phoneNum: String = ""//用户手机号(可选字段)
    var cardArea: String = ""//卡区域代码:请同补采接口
    var readWay: String = ""//读卡方式：00十六进制卡号，01卡片唯一id，02逻辑卡号，03卡片逻辑a分区密码,04卡片交通电子钱包余额
    var balance: String = ""//充值前电子钱包金额:单位分
    var goodsOrderNum: String = ""//商品订单号：内部编号
}
