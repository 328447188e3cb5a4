// Stand-in for com.vungle.warren.model.o_2 (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren.model;

public class o_2 {
    private boolean k;

    public boolean k() {
        return k;
    }
}
