// Stand-in for com.vungle.warren.model.q_2 (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren.model;

public class q_2 {
}
