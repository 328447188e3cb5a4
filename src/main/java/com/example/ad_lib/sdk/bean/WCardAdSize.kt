/*
 * Pairs a width and height with a size name.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder

class WCardAdSize(var width:Int,var height:Int,var sizeName:String): Any() {
    /**
     * Both presets are built once and shared by every caller.
     */
    companion object{
        val SIZE640X360:WCardAdSize = WCardAdSize(640,360,StringDecoder.decode("", ""))
        val SIZE300X250 = WCardAdSize(300,250, StringDecoder.decode("", ""))
    }
}
