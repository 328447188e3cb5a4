/*
 * Fetches the promotion list and privacy value from a server with OkHttp and keeps them in
 * process-wide fields that other code reads. refreshConfig needs the SDK's request config to
 * exist. It builds a GET query from the trimmed app name and sends it asynchronously. Only a
 * parseable response with data replaces both fields; any other outcome keeps the previous values.
 * The requesting flag stops overlapping calls while one is in flight.
 */
package app.ads

import ad.card.SdkCore
import app.tracking.Logger
import com.example.ad_lib.sdk.bean.BaseResponseBean
import com.example.ad_lib.sdk.bean.CustomAdConfig
import com.example.ad_lib.sdk.bean.CustomConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import strings.StringDecoder
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 自有推广广告配置：从服务端拉取推广列表与隐私链接。
 */
object AdConfigManager {
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .callTimeout(10, TimeUnit.SECONDS)
        .build()
    /**
     * Cleared in both callbacks, so the next refresh is allowed after either success or failure.
     */
    private var requesting = false

    var adConfigs: List<CustomAdConfig>? = null
    var adPrivacy: String? = null

    fun refreshConfig() {
        if (requesting) return
        val requestConfig = SdkCore.loadConfig()?.requestConfig ?: return
        requesting = true
        val url = StringDecoder.decode("", "") + "?" + StringDecoder.decode("", "") +
                StringDecoder.decode("", "") + requestConfig.app_name.trim()
        val request = Request.Builder().url(url).get().build()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                requesting = false
                Logger.log(StringDecoder.decode("", "") + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                requesting = false
                // A missing body returns early and leaves the earlier configs in place.
                val body = response.body()?.string() ?: return
                val type = object : TypeToken<BaseResponseBean<CustomConfig>>() {}.type
                // Malformed JSON is caught and treated like a missing body, so the old values
                // survive a bad response.
                val bean: BaseResponseBean<CustomConfig>? = try {
                    Gson().fromJson(body, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val data = bean?.data ?: return
                // Both fields are replaced from the same response, keeping the list and privacy
                // value in step.
                adPrivacy = data.adPrivacy
                adConfigs = data.adCustomList
                Logger.log(StringDecoder.decode("", "") + data)
            }
        })
    }
}
