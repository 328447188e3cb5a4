/*
 * Pairs a name with an appKey that defaults to an empty string.
 */
package com.example.ad_lib.sdk.bean

data class BusinessBean(
    var name: String,//名称
    var appKey: String = "" //id
)
