/*
 * Holds a token string together with a list of Long keys.
 */
package com.example.ad_lib.sdk.bean

data class AjConfig(
    var token: String,
    var key: List<Long>,
)
