// Stand-in for com.qq.e.ads.DialogActivity (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.ads;

public class DialogActivity {
}
