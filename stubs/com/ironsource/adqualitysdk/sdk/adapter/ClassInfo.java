// Stand-in for the ad-quality script runtime (tokenizer, compiler, interpreter): it runs no script, it holds and hands on values.
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ClassInfo {
    private final String configName;
    private final String key;
    private final JSONObject data;

    public ClassInfo(String configName, String key, JSONObject data) {
        this.configName = configName;
        this.key = key;
        this.data = data;
    }

    public final String getName() {
        return key;
    }

    // The parent's key is hidden text: none here.
    public final String getParentName() {
        return null;
    }

    public final boolean isSkipped() {
        return false;
    }

    public final List<String> getFieldNames() {
        return new ArrayList<>();
    }

    public final Map<String, MethodInfo> getMethodInfos() {
        return new HashMap<>();
    }

    public final Map<String, CallbackRef> getFieldInfos() {
        return new HashMap<>();
    }

    public final Collection<MethodEntry> getMethodEntries() {
        return new ArrayList<>();
    }
}
