package app.billing

import com.example.ad_lib.sdk.enums.ProductType
import com.example.ad_lib.sdk.models.BillingResponse
import com.example.ad_lib.sdk.models.ProductInfo
import com.example.ad_lib.sdk.models.PurchaseInfo

interface PurchaseListener {
    fun onPurchased(info: PurchaseInfo)
    fun onPurchasesRestored(purchases: MutableList<PurchaseInfo>)
    fun onPurchaseAcknowledged(info: PurchaseInfo)
    fun onPurchaseError(google: GoogleAdConfig, errorResponse: BillingResponse)
    fun onProductsQueried(productsType: String, info: MutableList<ProductInfo>)
    fun onPurchasedProductsFetched(productType: ProductType, purchases: MutableList<PurchaseInfo>)
}
