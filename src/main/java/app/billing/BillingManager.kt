/*
 * Wraps a billing client behind one singleton. init reads product ids and dollar prices from a
 * GpConfig, builds a GoogleAdConfig with them and registers one listener. That listener's
 * callbacks fill the shared purchase and product lists and forward results to SdkCore.callback.
 * purchase and subscribe store the requested id in pendingProductId before launching a flow, so a
 * later error callback can report that id. Completed purchases go through trackPurchase, which
 * turns micro-unit prices into revenue for ThinkingTracker and, when a token is configured, for
 * Adjust. Until init has set initialized, purchase and subscribe report failure and
 * restorePurchases does nothing.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.text.TextUtils

import ad.card.SdkCore

import strings.StringDecoder

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.example.ad_lib.sdk.FoolTools
import com.example.ad_lib.sdk.bean.GpConfig
import com.example.ad_lib.sdk.enums.ErrorType
import com.example.ad_lib.sdk.enums.ProductType
import com.example.ad_lib.sdk.enums.SkuProductType
import com.example.ad_lib.sdk.models.BillingResponse
import com.example.ad_lib.sdk.models.ProductInfo
import com.example.ad_lib.sdk.models.PurchaseInfo

import app.tracking.AdPreferences
import app.tracking.Logger
import app.tracking.MessageLogger
import app.tracking.ThinkingTracker

/**
 * All fields are process-wide state shared by the listener callbacks and the public methods.
 * fetchedProducts, fetchFlags and productPrices are only ever added to here, and the two purchase
 * lists are rebuilt only by the listener.
 */
object BillingManager {

    // 存储内购商品信息
    val inAppPurchases = ArrayList<PurchaseInfo>()
    // 存储订阅信息
    val subscriptionPurchases = ArrayList<PurchaseInfo>()
    // 存储已查询的商品
    val fetchedProducts = ArrayList<ProductInfo>()
    // 存储商品价格
    val productPrices = HashMap<String, String>()
    // 记录查询状态
    val fetchFlags = HashMap<String, Boolean>()
    // GoogleAdConfig实例
    lateinit var client: GoogleAdConfig
    // 标识是否初始化
    var initialized = false
    // 待处理的商品ID
    var pendingProductId: String? = null

    /**
     * 初始化计费管理器
     */
    fun init(application: Application, google: GpConfig?) {
        // A null config logs and returns without setting initialized, so a later call with a real
        // config can still initialize.
        if (google == null) {
            Logger.log(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""))
            return
        }
        // 防止重复初始化
        if (initialized) return
        // This also returns before initialized is set, leaving the lateinit client unassigned;
        // that is why purchase, subscribe and restorePurchases check initialized before touching
        // client.
        if (!google.isNeedPurchase) {
            Logger.log(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""))
            return
        }
        // 构建商品ID列表
        val consumableIds = mutableListOf<String>()
        val nonConsumableIds = mutableListOf<String>()
        val subscriptionIds = mutableListOf<String>()

        // 从配置中获取消耗品ID并加入列表
        google.consumableIds?.forEach {
            // The price is keyed by the id as given, while the list gets the trimmed id. An id
            // that appears in more than one category keeps the price from the last block that
            // lists it.
            productPrices[it.productId] = it.dollar_price.trim()
            consumableIds.add(it.productId.trim())
        }

        // 从配置中获取非消耗品ID并加入列表
        google.nonConsumableIds?.forEach {
            productPrices[it.productId] = it.dollar_price.trim()
            nonConsumableIds.add(it.productId.trim())
        }

        // 从配置中获取订阅ID并加入列表
        google.subscribeIds?.forEach {
            productPrices[it.productId] = it.dollar_price.trim()
            subscriptionIds.add(it.productId.trim())
        }

        // 创建GoogleAdConfig实例
        client = with(GoogleAdConfig(application, google.license_key?.trim())) {
            withConsumables(consumableIds) // 添加消耗品
            withNonConsumables(nonConsumableIds) // 添加非消耗品
            withSubscriptions(subscriptionIds) // 添加订阅
            enableDebug() // 开启调试模式
            enableFetch() // 启用获取商品信息
            enableVerify() // 启用验证
            build() // 构建
        }

        // 设置购买监听器
        client.setListener(object : PurchaseListener{

            // Any completed purchase sets the persistent flag read by isProductReady, consumables
            // included, but is not added to either in-memory list.
            override fun onPurchased(info: PurchaseInfo) {
                Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + info.product)
                logProductEvent(info.product)
                SdkCore.callback?.onPurchaseSuccess(info)
                ThinkingTracker.trackSingleProperty(info.product)
                trackPurchase(info)
            }

            override fun onPurchasesRestored(purchases: MutableList<PurchaseInfo>) {
                Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + purchases.size)
                purchases.forEach { purchase ->
                    Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + purchase.product + StringDecoder.decode("", "") + purchase.quantity)
                }
                SdkCore.postDismissLoading()
            }

            // Non-consumables and subscriptions are added at most once per product id; only
            // non-consumables also set the persistent flag. Consumables skip both steps but are
            // still reported and tracked the same way as in onPurchased.
            override fun onPurchaseAcknowledged(info: PurchaseInfo) {
                Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + info.product)
                if (info.skuProductType == SkuProductType.NON_CONSUMABLE) {
                    if (inAppPurchases.none { it.product == info.product }) {
                        inAppPurchases.add(info)
                    }
                    logProductEvent(info.product)
                } else if (info.skuProductType == SkuProductType.SUBSCRIPTION) {
                    if (subscriptionPurchases.none { it.product == info.product }) {
                        subscriptionPurchases.add(info)
                    }
                }
                SdkCore.callback?.onPurchaseSuccess(info)
                ThinkingTracker.trackSingleProperty(info.product)
                trackPurchase(info)
            }

            override fun onPurchaseError(google: GoogleAdConfig, errorResponse: BillingResponse) {

                // Every listed error type is a no-op here; only a value outside this list is
                // logged by the else branch.
                when (errorResponse.errorType) {
                    ErrorType.CLIENT_NOT_READY,
                    ErrorType.CLIENT_DISCONNECTED,
                    ErrorType.PRODUCT_NOT_EXIST,
                    ErrorType.CONSUME_ERROR,
                    ErrorType.CONSUME_WARNING,
                    ErrorType.ACKNOWLEDGE_ERROR,
                    ErrorType.ACKNOWLEDGE_WARNING,
                    ErrorType.FETCH_PURCHASED_PRODUCTS_ERROR,
                    ErrorType.BILLING_ERROR,
                    ErrorType.USER_CANCELED,
                    ErrorType.SERVICE_UNAVAILABLE,
                    ErrorType.BILLING_UNAVAILABLE,
                    ErrorType.ITEM_UNAVAILABLE,
                    ErrorType.DEVELOPER_ERROR,
                    ErrorType.ERROR,
                    ErrorType.ITEM_ALREADY_OWNED,
                    ErrorType.ITEM_NOT_OWNED -> {
                    }

                    else -> {
                        Logger.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""))
                    }
                }

                Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errorResponse.errorType + StringDecoder.decode("", "") + errorResponse.responseCode + StringDecoder.decode("", "") + errorResponse.debugMessage)
                // BILLING_ERROR is only logged. Every other error type shows a message, sends
                // onPurchaseFail and dismisses loading.
                if (ErrorType.BILLING_ERROR!= errorResponse.errorType) {
                    // 处理购买错误
                    pendingProductId?.let { productId ->
                        ThinkingTracker.trackTripleEvent(productId,errorResponse.errorType.toString(),errorResponse.debugMessage)
                    }

                    // TextUtils.isEmpty is true for null as well as "", so in both cases the error
                    // type name is shown instead.
                    if (TextUtils.isEmpty(errorResponse.debugMessage)){
                        MessageLogger.show(errorResponse.errorType.toString())
                    }else{
                        MessageLogger.show(errorResponse.debugMessage)
                    }

                    // pendingProductId is never cleared. The empty string is sent only when no
                    // purchase or subscription has been launched since start, and a later error is
                    // reported against the last launched id.
                    SdkCore.callback?.onPurchaseFail(
                        pendingProductId ?: "",
                        errorResponse.responseCode,
                        errorResponse.errorType.toString(),
                        errorResponse.debugMessage
                    )
                    SdkCore.postDismissLoading()
                }
            }

            // Each query sets one of two flags, and any other productsType throws from inside the
            // callback. Results are appended on every query, so the full list is delivered only
            // once both types have answered. After that, every further query delivers the whole
            // accumulated list again, including repeats of earlier products.
            override fun onProductsQueried(productsType: String, info: MutableList<ProductInfo>) {
                when (productsType) {
                    StringDecoder.decode("", "") -> fetchFlags[StringDecoder.decode("", "")] = true
                    StringDecoder.decode("", "") -> fetchFlags[StringDecoder.decode("", "")] = true
                    else -> throw IllegalStateException(StringDecoder.decode("", ""))
                }
                // 添加商品到已查询列表
                info.forEach { info ->
                    fetchedProducts.add(info)
                }

                // 检查是否都已查询
                if (fetchFlags[StringDecoder.decode("", "")] == true
                    && fetchFlags[StringDecoder.decode("", "")] == true
                ) {
                    fetchedProducts.forEach { product ->
                        Logger.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") +
                                    product.product +
                                    StringDecoder.decode("", "") + product.skuProductType)
                    }
                    // 回调商品信息
                    SdkCore.callback?.onProductsFetched(fetchedProducts)
                }
            }

            // INAPP and SUBS rebuild their list from acknowledged purchases only; unacknowledged
            // ones are logged and dropped. Acknowledged INAPP purchases also set the persistent
            // flag whatever their sku type.
            override fun onPurchasedProductsFetched(productType: ProductType, purchases: MutableList<PurchaseInfo>) {
                when (productType) {
                    ProductType.INAPP -> {
                        inAppPurchases.clear()
                        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + purchases.size)
                        purchases.forEach { purchase ->
                            Logger.log(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + purchase.originalJson)
                            if (purchase.isAcknowledged) {
                                logProductEvent(purchase.product)
                                inAppPurchases.add(purchase)
                            }
                        }
                    }
                    ProductType.SUBS -> {
                        subscriptionPurchases.clear()
                        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + purchases.size)
                        purchases.forEach { purchase ->
                            Logger.log(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + purchase.originalJson)
                            if (purchase.isAcknowledged) {
                                subscriptionPurchases.add(purchase)
                            }
                        }
                    }

                    // COMBINED results are only logged and leave both lists untouched.
                    ProductType.COMBINED -> {
                        Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + purchases.size)
                    }
                    else -> {

                    }
                }
                // The callback always receives the full unfiltered list, including unacknowledged
                // purchases that were left out of the lists above.
                SdkCore.callback?.onPurchasedProductsFetched(productType,purchases)
            }
        })

        initialized = true
    }


    /**
     * Prices arrive in micros. For example, 4_990_000 becomes 4.99 for Adjust and 4990.0 for
     * ThinkingTracker. When any part of the price chain is null, both receive 0.0.
     */
    fun trackPurchase(purchase: PurchaseInfo){
        // A subscription's price and currency come from the first pricing phase of its first offer
        // only.
        if (purchase.skuProductType == SkuProductType.SUBSCRIPTION) {
            // 订阅类型
            var priceMicros  =purchase.productInfo?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros
            var firstCurrencyCode  =
                purchase.productInfo?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
            // Event code 3 marks subscriptions, beside 1 and 2 for one-time purchases below.
            ThinkingTracker.trackMappedEvent(
                (priceMicros?.div(1_000_000.0) ?: 0.0) * 1000,
                3,
                purchase.product,
                firstCurrencyCode ?: StringDecoder.decode("", "")
            )

            // The config is reloaded on every tracked purchase. A null config, a null key or a key
            // that is blank after trimming skips the Adjust event.
            val config = SdkCore.loadConfig()
            val google = config?.gpConfig
            val adjustToken = google?.adjust_event_key?.trim()
            if (!TextUtils.isEmpty(adjustToken)){
                val event  = AdjustEvent(adjustToken)
                event.setRevenue(
                    (priceMicros?.div(1_000_000.0) ?: 0.0),
                    firstCurrencyCode ?: StringDecoder.decode("", ""))
                Adjust.trackEvent(event)
            }
        } else {
            // 一次性购买类型
            var priceMicros  =purchase.productInfo?.oneTimePurchaseOfferDetails?.priceAmountMicros
            var currencyCode  =purchase.productInfo?.oneTimePurchaseOfferDetails?.priceCurrencyCode


            // CONSUMABLE maps to 1; any other one-time sku type maps to 2.
            val eventToken = if (purchase.skuProductType == SkuProductType.CONSUMABLE) 1 else 2

            // Same scaling as the subscription branch: 990_000 micros gives 990.0 here and 0.99
            // for Adjust.
            ThinkingTracker.trackMappedEvent(
                (priceMicros?.div(1_000_000.0) ?: 0.0) * 1000,
                eventToken,
                purchase.product,
                currencyCode ?: StringDecoder.decode("", "")
            )

            val config = SdkCore.loadConfig()
            val google = config?.gpConfig
            val adjustToken = google?.adjust_event_key?.trim()
            if (!TextUtils.isEmpty(adjustToken)){
                val event  = AdjustEvent(adjustToken)
                event.setRevenue(
                    (priceMicros?.div(1_000_000.0) ?: 0.0),
                    currencyCode ?: StringDecoder.decode("", ""))
                Adjust.trackEvent(event)
            }
        }
    }

    /**
     * 记录商品事件
     */
    fun logProductEvent(product: String) {
        // The key is a fixed decoded prefix plus the product id. isProductReady builds the same
        // key, so both must stay in step.
        val flagKey = StringDecoder.decode("", "") + product
        AdPreferences.getInstance().setFlag(true,flagKey)
    }



    /**
     * 购买普通商品
     */
    fun purchase(activity: Activity, product: String) {

        // The id is stored before launching so the error callback can name it. verifyPackage runs
        // only after the launch call, and its exception reaches the caller of purchase.
        if (initialized) {
            pendingProductId = product
            client.launchPurchase(activity, product)
            verifyPackage()
        } else {
            // When not initialized, loading is dismissed first, then the failure is reported with
            // the fixed code 999999 and PRODUCT_NOT_EXIST.
            SdkCore.postDismissLoading()
            // 如果未初始化，回调购买失败
            SdkCore.callback?.onPurchaseFail(
                product,
                999999,
                 ErrorType.PRODUCT_NOT_EXIST.toString(),
                StringDecoder.decode("", ""))
        }
    }

    /**
     * 订阅商品
     */
    fun subscribe(activity: Activity, product: String) {

        // Same order as purchase: store the id, launch, then run the package check.
        if (initialized) {
            pendingProductId = product
            client.launchSubscription(activity, product)
            verifyPackage()
        } else {
            SdkCore.postDismissLoading()
            // 如果未初始化，回调订阅失败
            SdkCore.callback?.onPurchaseFail(
                product,
                999999,
                ErrorType.PRODUCT_NOT_EXIST.toString(),
                StringDecoder.decode("", ""))
        }
    }

    /**
     * 查询商品是否已购买
     */
    fun isProductReady(product: String): Boolean {
        // The flag lives in AdPreferences, so it outlasts restarts. Nothing here sets it back to
        // false, even when a later fetch no longer lists the product.
        val flagKey = StringDecoder.decode("", "") + product
        return AdPreferences.getInstance().getFlag(flagKey)
    }

    /**
     * 查询商品是否已订阅
     */
    fun isSubscribed(product: String): Boolean {

        // Only the in-memory list is read, so this stays false until an acknowledgement or a SUBS
        // fetch has filled it in this process.
        if (subscriptionPurchases.isEmpty()) {
            return false
        }
        for (purch in subscriptionPurchases) {
            if (product == purch.product) {
                return true
            }
        }
        return false
    }

    /**
     * 校验应用包名，没有任何匹配时抛出异常
     */
    fun verifyPackage(){
        // A null list skips the check entirely. A non-null empty list makes any() return false, so
        // every purchase or subscribe call then throws.
        val fools = SdkCore.foolList
        if (fools == null){
            return
        }

        // 遍历检查每个应用包名
        val matched = fools.any { pkg ->
            FoolTools.isYou(SdkCore.application, pkg.trim())
        }

        // The exception is thrown after the billing flow has already been launched.
        if (!matched) {
            throw IllegalArgumentException(StringDecoder.decode("", ""))
        }
        // 检查通过后的正常业务逻辑
        Logger.log(StringDecoder.decode("", ""))
    }

    /**
     * 恢复已购买商品
     */
    fun restorePurchases() {

        // When not initialized, the call is silently ignored: no callback is sent and loading is
        // not dismissed.
        if (initialized) {
            client.restorePurchases()
        }
    }


}
