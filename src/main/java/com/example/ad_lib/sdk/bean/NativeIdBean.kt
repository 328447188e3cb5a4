/*
 * Pairs a native ad id with a floor price; both stay mutable.
 */
package com.example.ad_lib.sdk.bean

class NativeIdBean(
    var floorPrice: Float,
    var nativeId: String
)
