/*
 * Pairs a package name with a weight, held as a Double.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder

data class PromotionBean(
    /*** 权重值 */
    var weight: Double,
    /*** 包名 */
    var packName: String
) {
    /**
     * Puts a decoded fragment before weight and before packName, then closes with ")".
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + weight +
                StringDecoder.decode("", "") + packName + ")"
    }
}
