/*
 * Describes a product by id and kind with its billing offer details; the subscription or one-time
 * offers may be null.
 */
package com.example.ad_lib.sdk.models

import com.android.billingclient.api.ProductDetails
import com.example.ad_lib.sdk.enums.SkuProductType

data class ProductInfo(
    val product: String,
    val skuProductType: SkuProductType,
    val subscriptionOfferDetails: List<ProductDetails.SubscriptionOfferDetails>?,
    val oneTimePurchaseOfferDetails: ProductDetails.OneTimePurchaseOfferDetails?
)
