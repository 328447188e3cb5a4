/*
 * Holds one SDK setup: isAppKey, the request, aj and gp configs, plus a nullable thConfig and an
 * optional fool list.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder

data class SDKConfig(
    var isAppKey:String,
    var requestConfig: RequestConfig,
    var ajConfig: AjConfig,
    var thConfig:ThinkingConfig?,
    var gpConfig: GpConfig,
    var fool: List<String>?
) {
    override fun toString(): String {
        // Interleaves decoded text with each property in declaration order; an absent thConfig or
        // fool prints as null.
        return "${StringDecoder.decode("", "")}$isAppKey${StringDecoder.decode("", "")}$requestConfig" +
                "${StringDecoder.decode("", "")}$ajConfig${StringDecoder.decode("", "")}$thConfig" +
                "${StringDecoder.decode("", "")}$gpConfig${StringDecoder.decode("", "")}" +
                "$fool)"
    }
}
