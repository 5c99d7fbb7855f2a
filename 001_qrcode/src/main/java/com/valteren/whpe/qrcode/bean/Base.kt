/*
 * Base class for the request beans. Each instance carries its own Gson, which subclasses and tests
 * use to build JSON trees and text, plus the key text that signing reads. Serializing a subclass
 * emits only that subclass's declared fields.
 */
package com.valteren.whpe.qrcode.bean

import com.google.gson.Gson

/**
 * priKey is the merchant's RSA private key, PKCS#8 in Base64; both fields stay out of the JSON.
 */
open class Base {
    /**
     * Default Gson settings: field names become keys as written, and null fields are dropped.
     */
    @Transient
    val mGson: Gson = Gson()
    @Transient
    var priKey: String = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgFOVhHVSCHtOpz857BRX2FKBjj/27NY+nE7/Z9XZi7uVO5aceRiKmh6gyaer/+3V5CoNLL4W12qqYsrTWxGDQoPDA6P/DJ1ohEteDhfWvBi88GyCVqknZmPLvETpOvfwERwDAmrNTqXw6zbnCjKfRrXkDq0olIn5vda75oZ0jAXm3UfD6KCVzGJZXPKkUTTaw6EOBnR2sdNtCLnxmT6+C7bYoNg6fEKA/T5oLX/gzRmOolGKzsBK7wVYk52g0ONJ4tS0NZvNfO0+ZUtxoKPzyOFRe/pSyJgwTBVDEhT9XXbuwUgpU0K8CDBTc/wWpCzjx7HWXtygtU5WIcSDC/HNLTVSgr6vhbNlM6FssDd5RCYOAGhLTKqYXP/3YcWrUIND+89jOpcU2TygNqHsMJcn8I4mduuG7C40/xs3qnIkY8rnNp1PeXmP4jmt8xN63G7ydfFDlGVh75KeBLq7S2LpqgbdpbIPoOvuF3e4h+y/QbOADTy/fXOe/RtDcq7s1n2j6HMmzg1fMiP5pM3BJAHWOvNKC2BtnAAwAcluVXx1PX4AVy9S96GPFZ0xKu0wBGrQembgStrZjT/Gq0lR63jIfbxhcYv2Y5Z8c60Ar/aSoCx2exh1YncZnUJMJ9AYP4LeLpf8uWTR0vtZG3ffT7dHbIsgy7+0sLoSOvEQq6yKV+DFFWpPS9eQFj537fppVWcbbi0W0/ZiKzD4OvAFPjjURCHo2RZzJf7qeH0oC63XCypUNIefe+pmVN6VVTscswNgUM3dvJcp8x6jAqCGP+uW4F+IcAQHxcthsp0B4G="
}
