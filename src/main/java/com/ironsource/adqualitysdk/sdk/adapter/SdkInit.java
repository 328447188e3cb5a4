/*
 * The constructor accepts a Context and keeps no reference to it.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.content.Context;

final class SdkInit {
    SdkInit(Context context) {
    }
}
