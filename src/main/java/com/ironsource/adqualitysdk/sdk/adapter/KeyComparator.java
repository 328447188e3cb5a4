/*
 * Orders strings as dot-separated version numbers by delegating to StringUtils.compare, so 1.10
 * sorts after 1.9.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.Comparator;

final class KeyComparator implements Comparator<String> {
    @Override
    public final int compare(String first, String second) {
        return StringUtils.compare(first, second);
    }
}
