// Stand-in for com.tapjoy.TJAwardCurrencyListener (the Tapjoy SDK); plain placeholder so the ad-quality adapters compile and run.
package com.tapjoy;

public class TJAwardCurrencyListener {
}
