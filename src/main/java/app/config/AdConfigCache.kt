/*
 * Holds ad configuration as one JSON string plus several parsed lists, taken from a remote GET
 * request or, failing that, a bundled asset file. fetchConfig skips the request within 30 minutes
 * of the last successful one and retries failures with growing delays. On a 200 reply it stores
 * the extracted JSON object and runs every parser over it. The public getters parse lazily from
 * readAssetJson, which returns the stored JSON if there is one and otherwise reads the asset, so
 * callers get values before any fetch succeeds. Each parser replaces its field only after its
 * whole array parses, so a bad payload leaves the previous value in place.
 */
package app.config

import ad.card.SdkCore
import android.content.pm.PackageManager
import strings.StringDecoder
import app.tracking.HandlerHolder
import app.tracking.JsonParser
import app.tracking.Logger
import app.tracking.ThinkingTracker
import com.example.ad_lib.sdk.bean.NativeIdBean
import com.example.ad_lib.sdk.bean.NativeIdList
import com.example.ad_lib.sdk.bean.PromotionBean
import com.example.ad_lib.sdk.bean.PromotionWeightList
import com.example.ad_lib.sdk.bean.SplashIdBean
import com.example.ad_lib.sdk.bean.SplashIdList
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

object AdConfigCache {
    /**
     * Each connection phase is limited to 5 s and the whole call to 10 s, so a stalled request
     * ends in onFailure and schedules its retry.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .writeTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .callTimeout(10, TimeUnit.SECONDS)
        .build()
    /**
     * Time of the last 200 reply. Starting at 0 lets the first fetchConfig pass the 30-minute
     * check.
     */
    private var lastRequestTime = 0L
    /**
     * Count of consecutive failures, used as the power of two in the retry delay. It is reset to 0
     * on a 200 reply.
     */
    private var backoffExponent = 0.0
    /**
     * Blocks overlapping requests. fetchConfig sets it under the object's lock, and
     * resetRequesting clears it on the early returns and in both callbacks.
     */
    private var requesting = false
    /**
     * Holds either the remote config object or the asset text. It is null until one of them is
     * loaded or after setJson(null).
     */
    private var json: String? = null
    /**
     * Default used until applyConfig reads a value. It is restored when the key is missing or is
     * not an int.
     */
    private var retryBase = 1
    /**
     * Unlike the other lists, it has no lazy getter, so it stays null until parseInterstitialRules
     * runs.
     */
    var interstitialRules: ArrayList<Int>? = null
    private var secondIds: ArrayList<Int>? = null
    private var thirdIds: ArrayList<Int>? = null
    private var fourthIds: ArrayList<Int>? = null
    private var splashRules: ArrayList<Int>? = null
    private var splashIds: ArrayList<SplashIdBean>? = null
    private var nativeIds: ArrayList<NativeIdBean>? = null
    private var promotionWeights: ArrayList<PromotionBean>? = null
    /**
     * Default of 0 until applyConfig reads a value, and restored whenever that read fails.
     */
    private var fallbackCount = 0
    private var cardRules: ArrayList<Int>? = null

    fun getFallbackCount(): Int {
        return fallbackCount
    }

    fun setJson(json: String?) {
        this.json = json
    }

    fun getJson(): String? {
        return json
    }

    fun getRetryBase(): Int {
        return retryBase
    }

    /**
     * The integer-list getters reparse only while their field is null. After a failed parse they
     * try again on each call, using the cached JSON.
     */
    fun getCardRules(): ArrayList<Int>? {
        if (cardRules == null) {
            parseCardRules(readAssetJson())
        }
        return cardRules
    }

    fun getSplashRules(): ArrayList<Int>? {
        if (splashRules == null) {
            parseSplashRules(readAssetJson())
        }
        return splashRules
    }

    fun getFourthIds(): ArrayList<Int>? {
        if (fourthIds == null) {
            parseFourthIds(readAssetJson())
        }
        return fourthIds
    }

    fun getThirdIds(): ArrayList<Int>? {
        if (thirdIds == null) {
            parseThirdIds(readAssetJson())
        }
        return thirdIds
    }

    fun getSecondIds(): ArrayList<Int>? {
        if (secondIds == null) {
            parseSecondIds(readAssetJson())
        }
        return secondIds
    }

    /**
     * The bean-list getters also reparse when the list is empty, which covers a payload whose
     * entries were all skipped.
     */
    fun getSplashIds(): ArrayList<SplashIdBean>? {
        if (splashIds == null || splashIds!!.isEmpty()) {
            parseSplashIds(readAssetJson())
        }
        return splashIds
    }

    fun getNativeIds(): ArrayList<NativeIdBean>? {
        if (nativeIds == null || nativeIds!!.isEmpty()) {
            parseNativeIds(readAssetJson())
        }
        return nativeIds
    }

    fun getPromotionWeights(): ArrayList<PromotionBean>? {
        if (promotionWeights == null || promotionWeights!!.isEmpty()) {
            parsePromotionWeights(readAssetJson())
        }
        return promotionWeights
    }

    /**
     * Only a null cache triggers the asset read; any non-null value, even an empty string, is
     * returned unchanged. On IOException, whatever was read so far, possibly nothing, is cached as
     * a string, so the asset is not opened again.
     */
    fun readAssetJson(): String? {
        if (json == null) {
            val stringBuilder = StringBuilder()
            try {
                val input = SdkCore.application.resources.assets
                    .open(StringDecoder.decode("", ""))
                val isr = InputStreamReader(input)
                val reader = BufferedReader(isr)
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
                reader.close()
                isr.close()
                input.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            json = stringBuilder.toString()
        }
        return json
    }

    /**
     * The check and set of requesting happen under the object's lock. The request itself is
     * enqueued, so the lock is released before the reply arrives.
     */
    @JvmStatic
    @Synchronized
    fun fetchConfig() {
        if (requesting) {
            return
        }
        requesting = true
        // 1000 * 60 * 30 = 1,800,000 ms. Within 30 minutes of the last 200 reply, the call returns
        // without a request.
        if (System.currentTimeMillis() - lastRequestTime < 1000 * 60 * 30) {
            resetRequesting()
            return
        }
        val config = SdkCore.loadConfig()
        // Without a request config there is nothing to send, so the flag is cleared and the call
        // ends.
        val requestConfig = config?.requestConfig ?: return resetRequesting()
        val url = StringDecoder.decode("", "")
        val params: MutableMap<String, String> = HashMap()
        val channel = StringDecoder.decode("", "")
        var version = ""
        val context = SdkCore.application
        val packageManager: PackageManager = context.packageManager
        // Falls back to an empty version string if the package info lookup throws.
        version = try {
            packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        params[channel] = version
        params[StringDecoder.decode("", "")] = requestConfig.app_name.trim()

        //打印请求参数
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("", ""))
        // The version is looked up a second time here only for the log line, with the same
        // empty-string fallback.
        try {
            version = packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
            version = ""
        }
        sb.append(version)
            .append(StringDecoder.decode("", ""))
            .append(requestConfig.app_name.trim())
        Logger.log(sb.toString())

        //拼接参数
        val postBody = StringBuilder()
        // Each map entry is appended as key, separator, value and one more decoded piece.
        // deleteCharAt then drops the last character of the whole string. The map is filled just
        // above, so the loop runs at least once.
        postBody.append("$url?")
        if (params.isNotEmpty()) {
            for (key in params.keys) {
                postBody.append(key).append(StringDecoder.decode("", "")).append(params[key])
                    .append(StringDecoder.decode("", ""))
            }
        }
        postBody.deleteCharAt(postBody.length - 1)
        val request = Request.Builder()
            .url(postBody.toString())
            .get()
            .build()
        httpClient.newCall(request).enqueue(object : Callback {
            // Called on an OkHttp thread for connection errors and timeouts. HTTP error codes
            // arrive in onResponse instead.
            override fun onFailure(call: Call, e: IOException) {
                Logger.log(StringDecoder.decode("", "") + e.message)
                resetRequesting()
                // Each failure raises the exponent by 1, giving delays of 2, 4, 8, 16 and 32 s.
                // Every later failure waits 64 s, because min caps the power at 6.
                val exponent: Double = getBackoffExponent() + 1
                setBackoffExponent(exponent)
                // Retry with exponential backoff, capped at 2^6 seconds
                val delay =
                    TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, exponent)).toLong())
                // The retried fetchConfig still goes through the 30-minute check. It passes unless
                // a request has succeeded in between, because failures leave lastRequestTime
                // unchanged.
                HandlerHolder.handler.postDelayed({ fetchConfig() }, delay)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The flag is cleared before parsing, so a new fetchConfig is not blocked by this
                // reply.
                resetRequesting()
                // Only a 200 reply counts as success: it stamps the time and resets the backoff.
                // Any other code just closes the response, and no retry is scheduled.
                if (response.code() == 200) {
                    setLastRequestTime(System.currentTimeMillis())
                    setBackoffExponent(0.0)
                    val responseBody =
                        response.body()?.bytes()
                    if (responseBody != null) {
                        val body = String(responseBody, Charsets.UTF_8)
                        var data: String? = null
                        // If the body is not JSON or lacks the keyed object, data stays null.
                        try {
                            data = JSONObject(body).getJSONObject(StringDecoder.decode("", "")).toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        setJson(data)
                        // After setJson(null), this readAssetJson call loads the asset text. An
                        // empty string is kept as it is, because readAssetJson reads only when the
                        // cache is null.
                        if (getJson() == null || getJson()!!.isEmpty()) {
                            readAssetJson()
                        }
                        // Every parser then runs over the same JSON. Only the fields whose arrays
                        // parse are replaced.
                        applyConfig(getJson())
                        parseInterstitialRules(getJson())
                        parseSplashRules(getJson())
                        parseSplashIds(getJson())
                        parseNativeIds(getJson())
                        parseThirdIds(getJson())
                        parseFourthIds(getJson())
                        parsePromotionWeights(getJson())
                        parseSecondIds(getJson())
                        parseCardRules(getJson())
                        Logger.log(StringDecoder.decode("", "") + getJson())
                    }
                } else {
                    response.close()
                }
            }
        })
    }

    @Synchronized
    private fun resetRequesting() {
        requesting = false
    }

    /**
     * Each int is read in its own try, so a missing key resets only that value to its default.
     */
    private fun applyConfig(json: String?) {
        if (json == null || json.isEmpty()) {
            return
        }
        try {
            retryBase = JSONObject(json).getInt(StringDecoder.decode("", ""))
        } catch (e: Exception) {
            retryBase = 1
            e.printStackTrace()
        }
        try {
            fallbackCount = JSONObject(json).getInt(StringDecoder.decode("", ""))
        } catch (e: Exception) {
            fallbackCount = 0
            e.printStackTrace()
        }
        ThinkingTracker.enableTrackLog()
    }

    /**
     * Each entry must hold exactly two strings, a number text and a type; entries of any other
     * size are skipped. The result is sorted by ascending weight, so [["0.5","a"],["0.2","b"]]
     * gives (0.2, b) then (0.5, a). A non-numeric weight or a non-string item throws, and the
     * catch keeps the previous list.
     */
    private fun parsePromotionWeights(json: String?) {
        if (json == null || json.isEmpty()) {
            return
        }
        try {
            val latestArr = JSONObject(json).getJSONArray(StringDecoder.decode("", ""))
            val json = JsonParser.fromJson(
                latestArr.toString(),
                PromotionWeightList::class.java
            ) as PromotionWeightList?
            if (json == null || json.isEmpty()) {
                return
            }
            val beans: ArrayList<PromotionBean> = ArrayList()
            for (weight in json) {
                if (weight.size == 2) {
                    val weightStr = weight[0] as String
                    val type = weight[1] as String
                    beans.add(PromotionBean(weightStr.toDouble(), type))
                }
            }
            beans.sortWith(Comparator { o1, o2 ->
                compareValues(
                    o1.weight,
                    o2.weight
                )
            })
            promotionWeights = beans
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as the promotion weights, except the first string is parsed as a Float floor
     * price. The sort puts the lowest floor price first.
     */
    private fun parseNativeIds(json: String?) {
        if (json == null || json.isEmpty()) {
            return
        }
        try {
            val latestArr = JSONObject(json).getJSONArray(StringDecoder.decode("", ""))
            val json = JsonParser.fromJson(
                latestArr.toString(),
                NativeIdList::class.java
            ) as NativeIdList?
            if (json == null || json.isEmpty()) {
                return
            }
            val beans: ArrayList<NativeIdBean> = ArrayList()
            for (ids in json) {
                if (ids.size == 2) {
                    val floorPriceStr = ids[0] as String
                    val id = ids[1] as String
                    beans.add(NativeIdBean(floorPriceStr.toFloat(), id))
                }
            }
            beans.sortWith(Comparator { o1, o2 ->
                compareValues(
                    o1.floorPrice,
                    o2.floorPrice
                )
            })
            nativeIds = beans
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as parseNativeIds, building SplashIdBean entries into splashIds in ascending
     * floor-price order.
     */
    private fun parseSplashIds(json: String?) {
        if (json == null || json.isEmpty()) {
            return
        }
        try {
            val latestArr = JSONObject(json).getJSONArray(StringDecoder.decode("", ""))
            val json = JsonParser.fromJson(
                latestArr.toString(),
                SplashIdList::class.java
            ) as SplashIdList?
            if (json == null || json.isEmpty()) {
                return
            }
            val beans: ArrayList<SplashIdBean> = ArrayList()
            for (ids in json) {
                if (ids.size == 2) {
                    val floorPriceStr = ids[0] as String
                    val id = ids[1] as String
                    beans.add(SplashIdBean(floorPriceStr.toFloat(), id))
                }
            }
            beans.sortWith(Comparator { o1, o2 ->
                compareValues(
                    o1.floorPrice,
                    o2.floorPrice
                )
            })
            splashIds = beans
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun parseInterstitialRules(json: String?) {
        if (json == null || json.isEmpty()) {
            return
        }
        try {
            val latestArr = JSONObject(json)
                .getJSONArray(StringDecoder.decode("", ""))
            val latest: ArrayList<Int> = ArrayList()
            for (i in 0 until latestArr.length()) {
                // The cast accepts only Int elements. A value such as 1.5 or "2" throws
                // ClassCastException, which abandons the whole list.
                latest.add(latestArr.get(i) as Int)
            }
            interstitialRules = latest
        } catch (e: Exception) {
        }
    }

    /**
     * The integer-array parsers share one pattern: build a fresh list from the keyed array and
     * assign it only after every element casts. For example, [3, 5] becomes [3, 5], while [3, "5"]
     * leaves the old list in place.
     */
    private fun parseSecondIds(json: String?) {
        if (json == null || json.isEmpty()) {
            return
        }
        try {
            val cacheArr = JSONObject(json)
                .getJSONArray(StringDecoder.decode("", ""))
            val cache: ArrayList<Int> = ArrayList()
            for (i in 0 until cacheArr.length()) {
                cache.add(cacheArr.get(i) as Int)
            }
            secondIds = cache
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as parseSecondIds, writing thirdIds.
     */
    private fun parseThirdIds(json: String?) {
        if (json == null || json.isEmpty()) {
            return
        }
        try {
            val adsArr = JSONObject(json)
                .getJSONArray(StringDecoder.decode("", ""))
            val ads: ArrayList<Int> = ArrayList()
            for (i in 0 until adsArr.length()) {
                ads.add(adsArr.get(i) as Int)
            }
            thirdIds = ads
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as parseSecondIds, writing fourthIds.
     */
    private fun parseFourthIds(json: String?) {
        if (json == null || json.isEmpty()) {
            return
        }
        try {
            val preloadArr = JSONObject(json)
                .getJSONArray(StringDecoder.decode("", ""))
            val preload: ArrayList<Int> = ArrayList()
            for (i in 0 until preloadArr.length()) {
                preload.add(preloadArr.get(i) as Int)
            }
            fourthIds = preload
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as parseSecondIds, writing splashRules.
     */
    private fun parseSplashRules(json: String?) {
        if (json == null || json.isEmpty()) {
            return
        }
        try {
            val cpAdArr = JSONObject(json)
                .getJSONArray(StringDecoder.decode("", ""))
            val cpAd: ArrayList<Int> = ArrayList()
            for (i in 0 until cpAdArr.length()) {
                cpAd.add(cpAdArr.get(i) as Int)
            }
            splashRules = cpAd
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as parseSecondIds, writing cardRules.
     */
    private fun parseCardRules(json: String?) {
        if (json == null || json.isEmpty()) {
            return
        }
        try {
            val preloadArr = JSONObject(json)
                .getJSONArray(StringDecoder.decode("", ""))
            val preload: ArrayList<Int> = ArrayList()
            for (i in 0 until preloadArr.length()) {
                preload.add(preloadArr.get(i) as Int)
            }
            cardRules = preload
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The callbacks use these accessors to read and update the backoff state between retries.
     */
    private fun getBackoffExponent(): Double {
        return backoffExponent
    }

    private fun setBackoffExponent(backoffExponent: Double) {
        AdConfigCache.backoffExponent = backoffExponent
    }

    /**
     * Called only after a 200 reply, which is what makes the 30-minute check count from successful
     * requests.
     */
    private fun setLastRequestTime(lastRequestTime: Long) {
        AdConfigCache.lastRequestTime = lastRequestTime
    }
}
