/*
 * Declares the callbacks an ad unit sends through its life, each with an empty default so an
 * implementer overrides only what it needs. The nested helper logs a failure and then forwards it
 * to a listener that may be null, turning a null error into an empty string.
 */
package event

import ad.card.AdTypeKeys
import app.tracking.Logger

/**
 * 广告事件监听：加载、展示、点击、关闭等回调，默认空实现。
 */
interface AdEventListener {
    fun onLoadRequested(adUnitId: String) {}
    fun onAdLoaded(binder: AdBinder?, ecpm: Float?) {}
    fun onLoadFailed(errorCode: Int?, error: String, ecpm: Float?) {}
    fun onNoFill() {}
    fun onShowRequested(placement: String) {}
    fun onAdShown(placement: String) {}
    fun onShowFailed(errorCode: Int?, error: String, placement: String) {}
    fun onAdClosed(isRewarded: Boolean, adType: String) {}
    fun onAdClicked(placement: String) {}
    fun onRewarded(placement: String) {}
    fun onVideoCompleted(placement: String) {}

    object AdHandleUtil {
        /** 加载失败，[source] 为上报来源 */
        fun loadFailed(listener: AdEventListener?, errorCode: Int?, error: String?, source: Int) {
            // The log text is the error joined to the source number, so a null error and source 2
            // log "null2", while the listener below gets "".
            Logger.log(Logger.TAG, error + source)
            listener?.onLoadFailed(errorCode, error.orEmpty(), null)
        }

        /** 展示失败，[placement] 为展示位 */
        fun sendFailureInfo(listener: AdEventListener?, errorCode: Int?, error: String?, placement: Any?, source: Int) {
            Logger.log(Logger.TAG, error + source)
            // The placement may be any object: it arrives as its toString, or as an empty string
            // when null.
            listener?.onShowFailed(errorCode, error.orEmpty(), placement?.toString().orEmpty())
        }

        /** 释放广告：按未获奖励关闭 */
        fun release(listener: AdEventListener?) {
            // Always reports the native type, whatever kind of unit is released.
            listener?.onAdClosed(false, AdTypeKeys.native)
        }
    }
}
