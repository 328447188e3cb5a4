/*
 * Callbacks the SDK uses to report results back to the host app: ad show, finish, close and
 * failure for each ad format, purchase outcomes and product queries, sharing, Facebook login, the
 * FCM token and review requests. The reward-video and interstitial methods take a type argument
 * that defaults to 1 and 2 respectively.
 */
package com.example.ad_lib.sdk

import com.example.ad_lib.sdk.bean.FaceBookInfo
import com.example.ad_lib.sdk.enums.ProductType
import com.example.ad_lib.sdk.models.ProductInfo
import com.example.ad_lib.sdk.models.PurchaseInfo

/**
 * 回调
 */
interface WCommercialSDKCallBack {

    /**
     * 奖励视频展示
     */
    fun onRewardVideoShow(type: Int = 1)

    /**
     * 奖励视频结束
     */
    fun onRewardVideoFinish(type: Int = 1)

    /**
     * 奖励视频关闭
     */
    fun onRewardVideoClose(type: Int = 1)

    /**
     * 奖励视频展示失败
     */
    fun onRewardVideoShowFail(error: String, type: Int = 1)

    /**
     * 插屏展示
     */
    fun onInterstitialShow(type: Int = 2)

    /**
     * 插屏关闭
     */
    fun onInterstitialClose(type: Int = 2)

    /**
     * 插屏展示失败
     */
    fun onInterstitialShowFail(error: String, type: Int = 2)

    /**
     * Banner and card callbacks take no type argument, unlike the reward-video and interstitial
     * ones.
     */
    fun onBannerShow()
    fun onBannerShowFail(error: String)
    fun onBannerRemoved()

    fun onCardAdShow();
    fun onCardAdShowFail(error: String);
    fun onCardAdRemoved()


    /**
     * 支付成功
     */
    fun onPurchaseSuccess(info: PurchaseInfo)

    /**
     * 支付失败
     * @param productId 商品id
     * @param code 支付code
     * @param message
     * @param detail
     */
    fun onPurchaseFail(productId: String, code: Int, message: String, detail: String)


    /**
     * This is the only member with a default body, which does nothing, so implementers need not
     * override it.
     */
    fun onAdjustCallBack(isSuccess: Boolean) {

    }

    /**
     * 查询商品结果
     * @param products 商品参数
     */
    fun onProductsFetched(products: List<ProductInfo>)

    /**
     * Each call reports the purchases for a single ProductType.
     */
    fun onPurchasedProductsFetched(type: ProductType, purchases: List<PurchaseInfo>)

    /**
     * 分享结果
     */
    fun onShareCallBack(isSuccess: Boolean, msg: String)

    /**
     * Facebook 登录成功
     */
    fun onFbSuccess(info: FaceBookInfo)

    /**
     * Both token and error are nullable, so implementers must handle either being absent.
     */
    fun onFCMTokenCallBack(isSuccess: Boolean, token: String?, error: String?)


    /**
     * A cancelled login carries no payload, unlike onFbError, which receives a message.
     */
    fun onFbCancel()

    fun onFbError(msg: String)

    /**
     * 评论触发失败
     */
    fun onReviewTriggerFail(error: String)
}
