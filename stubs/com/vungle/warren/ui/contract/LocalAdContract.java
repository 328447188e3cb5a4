// Stand-in for com.vungle.warren.ui.contract.LocalAdContract (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren.ui.contract;

public interface LocalAdContract {
    public interface LocalView {
    }

    public interface LocalPresenter {
    }
}
