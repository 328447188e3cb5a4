// Stand-in for com.vungle.warren.ui.view.b_2 (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren.ui.view;

public class b_2 {
}
