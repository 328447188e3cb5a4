/*
 * Passes the initialization signal on to AdSlotManager.retryLoads and holds no state of its own.
 */
package listener

import ad.card.AdSlotManager

/**
 * 广告来源初始化完成的通知，完成后补加载各广告位。
 */
class AdListener {
    fun onAdsInitialized() {
        AdSlotManager.retryLoads()
    }
}
