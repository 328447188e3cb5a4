/*
 * Carries only the app name; its text form puts a decoded prefix before the name and closes with
 * ")".
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder

data class RequestConfig(
    /*** 应用名称 */
    var app_name: String,
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + app_name + ")"
    }
}
