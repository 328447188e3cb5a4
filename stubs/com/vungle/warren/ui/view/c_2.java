// Stand-in for com.vungle.warren.ui.view.c_2 (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren.ui.view;

public class c_2 {
}
