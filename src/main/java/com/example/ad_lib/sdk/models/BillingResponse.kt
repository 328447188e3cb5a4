/*
 * Carries a billing result: its error kind, numeric code and debug text.
 */
package com.example.ad_lib.sdk.models

import com.example.ad_lib.sdk.enums.ErrorType

data class BillingResponse(
    val errorType: ErrorType,
    val responseCode: Int,
    val debugMessage: String
)
