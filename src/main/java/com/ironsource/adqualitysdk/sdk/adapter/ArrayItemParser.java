/*
 * Maps each element of a JSON array to AdParser.parse of that element's string value; getTracker
 * uses it for the items array.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import org.json.JSONArray;

final class ArrayItemParser implements JsonUtils.JsonArrayMapper {
    ArrayItemParser() {
    }

    @Override
    public final Object parseItem(JSONArray array, int index) {
        return AdParser.parse(array.optString(index));
    }
}
