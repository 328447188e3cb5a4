// Stand-in for the ad-quality script runtime (tokenizer, compiler, interpreter): it runs no script, it holds and hands on values.
package com.ironsource.adqualitysdk.sdk.adapter;

public final class ConfigToken {
    private final String text;

    public ConfigToken(String text) {
        this.text = text;
    }
}
