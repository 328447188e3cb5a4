/*
 * Exposes one entry point that dispatches a call by name with its arguments and context.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.List;

// An object whose methods a script calls by name.
public interface ClientProvider {
    Object invoke(String name, List<Object> args, InvocationContext ctx);
}
