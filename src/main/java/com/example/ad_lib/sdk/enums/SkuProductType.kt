/*
 * Tells consumable, non-consumable and subscription products apart.
 */
package com.example.ad_lib.sdk.enums

enum class SkuProductType {
    CONSUMABLE,
    NON_CONSUMABLE,
    SUBSCRIPTION
}
