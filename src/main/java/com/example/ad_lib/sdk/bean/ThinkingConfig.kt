/*
 * Holds an app_id and server_url; toString wraps both between decoded text pieces.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder

data class ThinkingConfig(
    var app_id: String,
    var server_url: String
) {
    override fun toString(): String {
        return "${StringDecoder.decode("", "")}${app_id}${StringDecoder.decode("", "")}${server_url})"
    }
}
