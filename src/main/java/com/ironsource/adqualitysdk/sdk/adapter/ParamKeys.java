/*
 * String constants shared by the report code; as static final compile-time constants they are
 * inlined into every class that reads them, and the private constructor blocks instances.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Keys of the report payloads; their text is hidden and not in the tree.
final class ParamKeys {
    static final String PRIMARY_ITEM = "";
    static final String SECONDARY_ITEM = "";
    static final String TAGS = "";
    static final String URL = "";
    static final String TAG = "";
    static final String CATEGORY = "";
    static final String TITLE = "";
    static final String EXTRA = "";
    static final String NAME = "";
    static final String TYPE = "";
    static final String INFO = "";
    static final String DESCRIPTION = "";
    static final String EXTRAS = "";

    private ParamKeys() {
    }
}
