// Stand-in for jp.maio.sdk.android.MaioAdsListener (the maio SDK); plain placeholder so the ad-quality adapters compile and run.
package jp.maio.sdk.android;

public class MaioAdsListener {
}
