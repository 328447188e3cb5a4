/*
 * Describes one purchase: product, kind, optional details, raw JSON, quantity and acknowledgement
 * state.
 */
package com.example.ad_lib.sdk.models

import com.example.ad_lib.sdk.enums.SkuProductType

data class PurchaseInfo(
    val product: String,
    val skuProductType: SkuProductType,
    val productInfo: ProductInfo?,
    val originalJson: String,
    val quantity: Int,
    val isAcknowledged: Boolean
)
