// Stand-in for the ad-quality script runtime (tokenizer, compiler, interpreter): it runs no script, it holds and hands on values.
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.List;

public final class ConfigResult {
    private final String name;
    private final List<ConfigToken> tokens;

    public ConfigResult(String name, List<ConfigToken> tokens) {
        this.name = name;
        this.tokens = tokens;
    }
}
