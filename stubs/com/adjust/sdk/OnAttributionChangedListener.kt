// Stand-in for the Adjust SDK's com.adjust.sdk.OnAttributionChangedListener.
package com.adjust.sdk

fun interface OnAttributionChangedListener {
    fun onAttributionChanged(attribution: AdjustAttribution?)
}
