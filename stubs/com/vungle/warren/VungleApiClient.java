// Stand-in for com.vungle.warren.VungleApiClient (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren;

public class VungleApiClient {
}
