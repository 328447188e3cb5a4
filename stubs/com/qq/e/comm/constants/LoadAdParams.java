// Stand-in for com.qq.e.comm.constants.LoadAdParams (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.comm.constants;

public class LoadAdParams {
}
