// Stand-in for com.vungle.warren.ui.VungleWebViewActivity (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren.ui;

public class VungleWebViewActivity {
}
