// Stand-in for the Adjust SDK's com.adjust.sdk.AdjustAdRevenue.
package com.adjust.sdk

class AdjustAdRevenue(val source: String) {
    var revenue: Double? = null
    var currency: String? = null
    var network: String? = null

    fun setRevenue(revenue: Double, currency: String?) {
        this.revenue = revenue
        this.currency = currency
    }

    fun setAdRevenueNetwork(adRevenueNetwork: String?) {
        network = adRevenueNetwork
    }
}
