// Stand-in for the Adjust attribution SDK's com.adjust.sdk.Adjust: keeps what it is given, no network.
package com.adjust.sdk

object Adjust {
    var config: AdjustConfig? = null
        private set
    private var attribution: AdjustAttribution? = null
    val events = ArrayList<AdjustEvent>()
    val adRevenues = ArrayList<AdjustAdRevenue>()
    var resumed = false
        private set

    @JvmStatic
    fun onCreate(config: AdjustConfig) {
        this.config = config
    }

    @JvmStatic
    fun getAttribution(): AdjustAttribution? = attribution

    /** Attribution arrives from the Adjust servers; here only a caller of this stand-in sets it. */
    @JvmStatic
    fun setAttribution(value: AdjustAttribution?) {
        attribution = value
        config?.onAttributionChangedListener?.onAttributionChanged(value)
    }

    @JvmStatic
    fun onResume() {
        resumed = true
    }

    @JvmStatic
    fun onPause() {
        resumed = false
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        events.add(event)
    }

    @JvmStatic
    fun trackAdRevenue(adRevenue: AdjustAdRevenue) {
        adRevenues.add(adRevenue)
    }
}
