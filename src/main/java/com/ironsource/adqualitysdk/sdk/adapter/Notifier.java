/*
 * An empty final class with only the implicit public constructor.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

public final class Notifier {
}
