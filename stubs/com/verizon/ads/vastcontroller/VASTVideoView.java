// Stand-in for com.verizon.ads.vastcontroller.VASTVideoView (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads.vastcontroller;

public class VASTVideoView {
}
