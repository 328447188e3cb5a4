// Stand-in for com.vungle.warren.ui.contract.AdContract (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren.ui.contract;

public interface AdContract {
    public interface AdvertisementPresenter {
        interface EventListener {
        }
    }
}
