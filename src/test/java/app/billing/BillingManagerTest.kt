/*
 * Tests BillingManager's purchase cache against a store client that reports nothing owned until
 * products are marked. The manager is a singleton, so tearDown resets its initialized flag and
 * clears both purchase lists.
 */
package app.billing

import app.tracking.ContextHolder
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.bean.GpConfig
import com.example.ad_lib.sdk.enums.SkuProductType
import com.example.ad_lib.sdk.models.PurchaseInfo
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    @After
    fun tearDown() {
        BillingManager.initialized = false
        BillingManager.inAppPurchases.clear()
        BillingManager.subscriptionPurchases.clear()
    }

    /** Slip BM:213: the fetched in-app purchases replace the cached ones, as the SUBS branch does. */
    @Test
    fun fetchedInAppPurchasesReplaceTheCachedOnes() {
        val app = RuntimeEnvironment.getApplication()
        // A cached purchase that the store does not report must be gone after the query that init
        // makes.
        BillingManager.inAppPurchases += PurchaseInfo("old", SkuProductType.NON_CONSUMABLE, null, "{}", 1, true)
        BillingManager.init(app, GpConfig(true, null, null, null, null, null)) // the store answers: nothing owned
        assertTrue(BillingManager.inAppPurchases.isEmpty())
    }

    /** Products the store reports owned reach the facade's queries once the purchases are restored. */
    @Test
    fun restoredOwnedProductsAnswerTheFacadeQueries() {
        val app = RuntimeEnvironment.getApplication()
        ContextHolder.setContext(app)
        BillingManager.init(app, GpConfig(true, null, null, null, null, null))
        // Products marked owned after init are not in the cache yet, so the first query below
        // answers false.
        BillingManager.client.markOwned("remove_ads", SkuProductType.NON_CONSUMABLE)
        BillingManager.client.markOwned("vip_month", SkuProductType.SUBSCRIPTION)
        assertFalse(WCommercialSDK.isNonConsumablePurchased("remove_ads"))
        WCommercialSDK.onDestroy() // restores the purchases
        assertTrue(WCommercialSDK.isNonConsumablePurchased("remove_ads"))
        // The subscription is restored into its own list and answered by isSubscribeValid.
        assertTrue(WCommercialSDK.isSubscribeValid("vip_month"))
    }
}
