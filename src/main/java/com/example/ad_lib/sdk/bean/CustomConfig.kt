/*
 * Pairs an ad privacy string with a nullable list of CustomAdConfig entries.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder

/**
 * 自定义广告列表配置
 */
data class CustomConfig(
    var adPrivacy: String,
    var adCustomList: List<CustomAdConfig>?
){
    /**
     * The list prints through List.toString, so each entry uses CustomAdConfig.toString, and a
     * null list appears as "null".
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + adPrivacy + StringDecoder.decode("", "") + adCustomList + ")"
    }
}
