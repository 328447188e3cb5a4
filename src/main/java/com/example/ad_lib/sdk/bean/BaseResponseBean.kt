/*
 * Generic response wrapper holding a status code, an optional message and an optional typed
 * payload.
 */
package com.example.ad_lib.sdk.bean

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
open class BaseResponseBean<T> {
    var code: Int = 0
    var message: String? = null
    var data: T? = null

    constructor(code: Int, msg: String?) {
        this.code = code
        this.message = msg
    }

    /**
     * Leaves code at 0, with message and data null.
     */
    constructor()

    override fun toString(): String {
        // Joins decoded labels with code, message and data, then closes with a parenthesis.
        return StringDecoder.decode("", "") + code +
                StringDecoder.decode("", "") + message +
                StringDecoder.decode("", "") + data + ")"
    }
}
