// Stand-in for jp.maio.sdk.android.MaioAds (the maio SDK); plain placeholder so the ad-quality adapters compile and run.
package jp.maio.sdk.android;

public class MaioAds {
    private static MaioAdsListenerInterface maioAdsListener;
    private static String sdkVersion;

    /**
     * The listener is only stored and never invoked here, unlike maio, which delivers ad events to
     * it.
     */
    public static void setMaioAdsListener(MaioAdsListenerInterface listener) {
        maioAdsListener = listener;
    }

    /**
     * Always null here, unlike maio, which returns its SDK version string.
     */
    public static String getSdkVersion() {
        return sdkVersion;
    }
}
