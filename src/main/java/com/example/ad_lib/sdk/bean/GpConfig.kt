/*
 * Holds purchase settings: a flag for whether in-app purchase is needed, a license key, three
 * optional product lists split by product kind, and an Adjust event key; as a data class it
 * compares by these six values.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder

data class GpConfig(
    /*** 是否需要内购 */
    var isNeedPurchase: Boolean,
    var license_key: String?,
    /*** 内购消耗型商品 */
    var consumableIds: List<ProduceBean>?,
    /*** 内购非消耗型商品 */
    var nonConsumableIds: List<ProduceBean>?,
    /*** 订阅商品 */
    var subscribeIds: List<ProduceBean>?,

    /*** Adjust打点事件key */
    var adjust_event_key:String?
) {
    /**
     * Replaces the generated text form by putting a decoded fragment before each field in
     * declaration order and ending with ")"; a null field or list is printed as "null".
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + isNeedPurchase +
                StringDecoder.decode("", "") + license_key +
                StringDecoder.decode("", "") + consumableIds +
                StringDecoder.decode("", "") + nonConsumableIds +
                StringDecoder.decode("", "") + subscribeIds +
                StringDecoder.decode("", "") + adjust_event_key + ")"
    }
}
