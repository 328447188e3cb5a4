// Stand-in for com.vungle.warren.model.c_2 (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren.model;

import java.util.Map;

public class c_2 {
    private Map u;
    private String o;
    private String g;

    public Map u() {
        return u;
    }

    public String o() {
        return o;
    }

    public String g() {
        return g;
    }
}
