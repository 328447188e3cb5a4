/*
 * Exposes one call, unwrap, returning the object a bid holds.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// A bid object that wraps a network SDK object and hands back the wrapper.
public interface BidComponent {
    Object unwrap();
}
