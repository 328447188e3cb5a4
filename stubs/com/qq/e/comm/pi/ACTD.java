// Stand-in for com.qq.e.comm.pi.ACTD (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.comm.pi;

public class ACTD {
}
