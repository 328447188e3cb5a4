// Stand-in for com.tapjoy.mraid.view.ActionHandler (the Tapjoy SDK); plain placeholder so the ad-quality adapters compile and run.
package com.tapjoy.mraid.view;

public class ActionHandler {
}
