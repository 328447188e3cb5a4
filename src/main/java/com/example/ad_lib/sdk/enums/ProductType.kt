/*
 * Names the product kinds: in-app, subscription and COMBINED.
 */
package com.example.ad_lib.sdk.enums

enum class ProductType {
    INAPP,
    SUBS,
    COMBINED
}
