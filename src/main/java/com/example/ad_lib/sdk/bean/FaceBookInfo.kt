/*
 * Carries a Facebook user's id, name and avatar address as mutable strings.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder

/**
 * FB数据
 */
data class FaceBookInfo(
    var id: String,
    var name: String,
    var avatarUrl: String
){
    /**
     * Each field follows a label from StringDecoder.decode, and a closing parenthesis ends the
     * text.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + id + StringDecoder.decode("", "") +
                name + StringDecoder.decode("", "") + avatarUrl + ")"
    }
}
