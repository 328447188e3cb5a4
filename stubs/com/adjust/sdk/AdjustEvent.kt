// Stand-in for the Adjust SDK's com.adjust.sdk.AdjustEvent.
package com.adjust.sdk

class AdjustEvent(val eventToken: String?) {
    var revenue: Double? = null
    var currency: String? = null

    /**
     * Stores any amount, unlike Adjust, which rejects negative revenue or a missing currency.
     */
    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }
}
