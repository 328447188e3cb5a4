// Stand-in for the Google Play billing wrapper app.billing.GoogleAdConfig: no store here, so it answers unpaid.
package app.billing

import android.app.Activity
import android.app.Application
import com.example.ad_lib.sdk.enums.ErrorType
import com.example.ad_lib.sdk.enums.ProductType
import com.example.ad_lib.sdk.enums.SkuProductType
import com.example.ad_lib.sdk.models.BillingResponse
import com.example.ad_lib.sdk.models.PurchaseInfo

class GoogleAdConfig(val application: Application, val licenseKey: String?) {
    val consumables = ArrayList<String>()
    val nonConsumables = ArrayList<String>()
    val subscriptions = ArrayList<String>()
    var debug = false
    var fetch = false
    var verify = false
    private var listener: PurchaseListener? = null
    private val owned = ArrayList<PurchaseInfo>()

    fun withConsumables(ids: List<String>): GoogleAdConfig = apply { consumables.addAll(ids) }
    fun withNonConsumables(ids: List<String>): GoogleAdConfig = apply { nonConsumables.addAll(ids) }
    fun withSubscriptions(ids: List<String>): GoogleAdConfig = apply { subscriptions.addAll(ids) }
    fun enableDebug(): GoogleAdConfig = apply { debug = true }
    fun enableFetch(): GoogleAdConfig = apply { fetch = true }
    fun enableVerify(): GoogleAdConfig = apply { verify = true }
    fun build(): GoogleAdConfig = this

    fun setListener(listener: PurchaseListener) {
        this.listener = listener
        if (fetch) fetchPurchases()
    }

    /** Only a test's own call marks a product owned. */
    fun markOwned(product: String, type: SkuProductType) {
        owned.add(PurchaseInfo(product, type, null, "{}", 1, true))
    }

    private fun fetchPurchases() {
        listener?.onPurchasedProductsFetched(ProductType.INAPP,
            owned.filter { it.skuProductType != SkuProductType.SUBSCRIPTION }.toMutableList())
        listener?.onPurchasedProductsFetched(ProductType.SUBS,
            owned.filter { it.skuProductType == SkuProductType.SUBSCRIPTION }.toMutableList())
    }

    fun launchPurchase(activity: Activity, product: String) = unavailable(product)

    fun launchSubscription(activity: Activity, product: String) = unavailable(product)

    private fun unavailable(product: String) {
        listener?.onPurchaseError(this, BillingResponse(ErrorType.BILLING_UNAVAILABLE, 3,
            "Billing is not available on this device: $product"))
    }

    fun restorePurchases() {
        fetchPurchases()
        listener?.onPurchasesRestored(owned.toMutableList())
    }
}
