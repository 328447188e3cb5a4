// Stand-in for com.vungle.warren.ui.contract.WebAdContract (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren.ui.contract;

public interface WebAdContract {
    public interface WebAdView {
    }

    public interface WebAdPresenter {
    }
}
