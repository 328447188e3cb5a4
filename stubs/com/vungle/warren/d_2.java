// Stand-in for com.vungle.warren.d_2 (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren;

public class d_2 {
}
