// Stand-in for com.vungle.warren.AdActivity (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren;

public class AdActivity {
}
