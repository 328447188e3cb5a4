// Stand-in for com.qq.e.comm.managers.IGDTAdManager (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.comm.managers;

public class IGDTAdManager {
}
