// Stand-in for the ad-quality script runtime (tokenizer, compiler, interpreter): it runs no script, it holds and hands on values.
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.List;

public final class ConfigBuilder {
    private final String configName;

    public ConfigBuilder(String configName, String source) {
        this.configName = configName;
    }

    public final ConfigResult build(List<ConfigToken> tokens) {
        return new ConfigResult(configName, tokens);
    }
}
