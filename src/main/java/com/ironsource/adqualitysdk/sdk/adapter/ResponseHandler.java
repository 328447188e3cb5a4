/*
 * Callback taking a tag and a raw list; Environment hands out the current one.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.List;

public interface ResponseHandler {
    void handle(String tag, List payload);
}
