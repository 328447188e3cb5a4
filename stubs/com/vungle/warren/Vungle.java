// Stand-in for com.vungle.warren.Vungle (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren;

public class Vungle {
}
