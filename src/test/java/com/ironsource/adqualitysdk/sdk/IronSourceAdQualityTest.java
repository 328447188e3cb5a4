/*
 * Tests the entry points of IronSourceAdQuality. Before initialize fails, it must store the key,
 * the package name and the load time in the shared AppInfo store and switch the environment on.
 * The version string is checked against a fixed value.
 */
package com.ironsource.adqualitysdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.adapter.AppInfo;
import com.ironsource.adqualitysdk.sdk.adapter.DataStoreProvider;
import com.ironsource.adqualitysdk.sdk.adapter.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdQualityTest {

    // The state is filled, then AdConfig's decode of the emptied data ends the start.
    @Test
    public void initializeFillsStateThenEndsAtTheConfigDecode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Switching the environment off first proves that initialize is what turns it back on.
        Environment.getInstance().setEnabled(false);
        // Taken before the call, so the stored load time can be no earlier than this.
        long before = System.currentTimeMillis();

        assertThrows(StringIndexOutOfBoundsException.class,
                () -> IronSourceAdQuality.initialize(activity, "app-key-1", "{\"name\":\"test\"}"));

        AppInfo store = DataStoreProvider.getInstance().getStore();
        assertEquals("app-key-1", store.getSdkKey());
        assertEquals(activity.getPackageName(), store.getAppId());
        assertTrue(store.getLoadTime() >= before);
        assertTrue(Environment.getInstance().isEnabled());
    }

    @Test
    public void sdkVersionIsTheProjectVersion() {
        assertEquals("1.0", IronSourceAdQuality.getSDKVersion());
    }
}
