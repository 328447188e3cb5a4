/*
 * Holds the display data for one custom ad: texts, image, video and link addresses, package name
 * and rating. It also holds a weight and a minRam/maxRam range. All fourteen properties are
 * mutable, and toString builds a text form of every one of them.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder

/**
 * 自定义广告配置
 */
data class CustomAdConfig(
    var adDescription: String,
    var adTitle: String,
    var appIconUrl: String,
    var appName: String,
    var backgroundUrl: String,
    var bannerUrl: String,
    var deepLink: String,
    var packName: String,
    var privacyUrl: String,
    var rating: Float,
    var videoUrl: String,
    var weight: Double,
    var minRam: Double,
    var maxRam: Double,
) {
    /**
     * Replaces the generated data-class toString. Each field is appended in declaration order
     * after a label returned by StringDecoder.decode, and a closing parenthesis ends the text.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + adDescription + StringDecoder.decode("", "") + adTitle +
                StringDecoder.decode("", "") + appIconUrl + StringDecoder.decode("", "") + appName +
                StringDecoder.decode("", "") + backgroundUrl + StringDecoder.decode("", "") + bannerUrl +
                StringDecoder.decode("", "") + deepLink + StringDecoder.decode("", "") + packName +
                StringDecoder.decode("", "") + privacyUrl + StringDecoder.decode("", "") + rating +
                StringDecoder.decode("", "") + videoUrl + StringDecoder.decode("", "") + weight +
                StringDecoder.decode("", "") + minRam + StringDecoder.decode("", "") + maxRam + ")"
    }
}
