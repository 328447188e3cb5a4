/*
 * Forwards one Adjust event to the Adjust SDK and logs its JSON form; a null event is logged and
 * skipped.
 */
package com.example.ad_lib.sdk

import strings.StringDecoder
import ad.card.SdkCore
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import app.tracking.JsonParser
import app.tracking.Logger

object AdjustTrackUtils {

    fun trackEvent(event: AdjustEvent?) {
        // 检查SDK是否就绪，未就绪时只记录日志
        if (!SdkCore.adjustReady) {
           // A not-ready SDK only adds a log line here; execution continues and the event is still
           // sent below.
           Logger.log(StringDecoder.decode(
               "", ""))
        }

        if (event == null) {
            Logger.log(StringDecoder.decode(
                "", ""))
            return
        }

        // 发送事件
        Adjust.trackEvent(event)
        Logger.log(StringDecoder.decode(
            "", "") + JsonParser.toJson(event))
    }
}
