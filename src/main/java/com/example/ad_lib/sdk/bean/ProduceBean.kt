/*
 * Describes one product by its id and a dollar price, with the price kept as text.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder

data class ProduceBean(
    var productId: String,//商品id
    var dollar_price:String,//商品金额
) {
    /**
     * Puts a decoded fragment before productId and before dollar_price, then closes with ")".
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + productId +
                StringDecoder.decode("", "") + dollar_price + ")"
    }
}
