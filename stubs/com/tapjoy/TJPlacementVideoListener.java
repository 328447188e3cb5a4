// Stand-in for com.tapjoy.TJPlacementVideoListener (the Tapjoy SDK); plain placeholder so the ad-quality adapters compile and run.
package com.tapjoy;

/**
 * Here this is an empty class, unlike Tapjoy, where TJPlacementVideoListener is an interface with
 * the video callbacks.
 */
public class TJPlacementVideoListener {
}
