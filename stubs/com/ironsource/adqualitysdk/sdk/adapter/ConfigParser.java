// Stand-in for the ad-quality script runtime (tokenizer, compiler, interpreter): it runs no script, it holds and hands on values.
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.ArrayList;
import java.util.List;

public final class ConfigParser {
    private ConfigParser() {
    }

    // One token holding the whole source.
    public static List<ConfigToken> parse(String configName, String source, String original) {
        List<ConfigToken> tokens = new ArrayList<>();
        tokens.add(new ConfigToken(source));
        return tokens;
    }
}
