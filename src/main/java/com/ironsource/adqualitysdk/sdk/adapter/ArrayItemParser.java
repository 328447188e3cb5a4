package com.ironsource.adqualitysdk.sdk.adapter;

import org.json.JSONArray;

final class ArrayItemParser implements JsonUtils.JsonArrayMapper {
    ArrayItemParser() {
    }

    @Override
    public final Object parseItem(JSONArray jSONArray, int i) {
        return AdParser.parse(jSONArray.optString(i));
    }
}
