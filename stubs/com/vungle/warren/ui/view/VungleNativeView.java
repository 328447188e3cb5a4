// Stand-in for com.vungle.warren.ui.view.VungleNativeView (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren.ui.view;

public class VungleNativeView {
}
