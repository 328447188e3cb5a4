// Stand-in for com.qq.e.comm.adevent.ADListener (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.comm.adevent;

public class ADListener {
}
