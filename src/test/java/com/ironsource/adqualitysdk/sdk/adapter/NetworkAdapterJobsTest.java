/*
 * These tests cover the network adapters that extend AdapterBase: how their class initialization
 * fails, which network SDK static each reads for its version, how resolveClass answers a miss and
 * a match, and what invoke gives. Version fields on the imported SDK classes are written by
 * reflection before a test and nulled in clearVersions after every test, so no test sees another's
 * values. The thrown helper turns a call into its throwable, so a loop can check many adapters
 * with one assertion each, naming the adapter on failure.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import static com.example.host.Host.nameWithHash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.five_corp.ad.FiveAd;
import com.fyber.Fyber;
import com.inmobi.sdk.InMobiSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.tapjoy.Tapjoy;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListenerInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The nine network adapters as package code creates and calls them.
@RunWith(RobolectricTestRunner.class)
public class NetworkAdapterJobsTest {

    /**
     * This works like Callable but may throw any Throwable, so constructors and calls with checked
     * exceptions fit in one lambda.
     */
    private interface Call {
        Object call() throws Throwable;
    }

    private static Throwable thrown(Call call) {
        try {
            call.call();
        } catch (Throwable t) {
            return t;
        }
        // This line is reached only when the call returned normally. fail throws AssertionError,
        // so the return after it never runs.
        fail("expected a throwable");
        return null;
    }

    // A failed class init shows as ExceptionInInitializerError the first time and as
    // NoClassDefFoundError (carrying the first failure) on any later touch in the same sandbox.
    private static void assertInitFailure(Throwable t, Class<? extends Throwable> cause) {
        // Only the message of the first failure survives here, so the expected cause is matched by
        // its class name inside that message rather than by type.
        if (t instanceof NoClassDefFoundError) {
            Throwable first = t.getCause();
            assertTrue(String.valueOf(first), first instanceof ExceptionInInitializerError);
            assertTrue(first.getMessage(), first.getMessage().contains(cause.getName()));
        } else {
            assertTrue(String.valueOf(t), t instanceof ExceptionInInitializerError);
            assertTrue(String.valueOf(t.getCause()), cause.isInstance(t.getCause()));
        }
    }

    /**
     * The null receiver selects a static field, and setAccessible lets it write private ones such
     * as the SDK version fields.
     */
    private static void setStatic(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @After
    public void clearVersions() throws Exception {
        setStatic(FiveAd.class, "sdkSemanticVersion", null);
        // Fyber's field is public, so it is assigned directly with no reflection.
        Fyber.RELEASE_VERSION_STRING = null;
        setStatic(SDKStatus.class, "integrationSDKVersion", null);
        setStatic(InMobiSdk.class, "version", null);
        setStatic(MaioAds.class, "sdkVersion", null);
        setStatic(Tapjoy.class, "version", null);
    }

    @Test
    public void amazonAdapterEndsAtClassInitOnEmptiedTable() {
        // Constructing the adapter is enough to start its static initializer. The check accepts
        // both failure forms, so it holds whether or not an earlier test already touched the class
        // in this sandbox.
        assertInitFailure(thrown(() -> new AmazonBidAdapter("key")), UnsupportedEncodingException.class);
    }

    @Test
    public void verizonResolverEndsAtClassInitOnEmptiedTable() {
        // This is the same check for VerizonClassResolver, whose first failure must be a
        // BufferUnderflowException.
        assertInitFailure(thrown(() -> new VerizonClassResolver("key")), BufferUnderflowException.class);
    }

    @Test
    public void versionsComeFromTheNetworkSdks() throws Exception {
        setStatic(FiveAd.class, "sdkSemanticVersion", "2.7.1");
        Fyber.RELEASE_VERSION_STRING = "9.1.0";
        setStatic(SDKStatus.class, "integrationSDKVersion", "4.5.1");
        setStatic(InMobiSdk.class, "version", "10.5.4");
        setStatic(MaioAds.class, "sdkVersion", "1.1.16");
        setStatic(Tapjoy.class, "version", "12.11.1");
        // Adapters and expected versions pair by index, and both getVersion and extractVersion
        // must agree. For example, GdtAdapter at index 2 reads SDKStatus.integrationSDKVersion and
        // must give "4.5.1".
        AdapterBase[] adapters = {new FiveAdAdapter("k"), new FyberAdapter("k"), new GdtAdapter("k"),
                new InMobiClassResolver("k"), new MaioAdapter("k"), new TapjoyClassResolver("k")};
        String[] expected = {"2.7.1", "9.1.0", "4.5.1", "10.5.4", "1.1.16", "12.11.1"};
        for (int i = 0; i < adapters.length; i++) {
            assertEquals(expected[i], adapters[i].getVersion());
            assertEquals(expected[i], adapters[i].extractVersion());
        }
    }

    @Test
    public void maioListenerIsForwarded() throws Exception {
        // MaioAdapter's static branchState and branchSeed are fixed at 0 and 1 before the call, so
        // forwardListener starts from the same static state in every run. clearVersions does not
        // put them back.
        setStatic(MaioAdapter.class, "branchState", 0);
        setStatic(MaioAdapter.class, "branchSeed", 1);
        MaioAdsListenerInterface listener = new MaioAdsListenerInterface();
        MaioAdapter.forwardListener(listener);
        // The listener is read back from MaioAds' private static maioAdsListener, which shows
        // forwarding directly instead of waiting for a callback to fire.
        Field registered = MaioAds.class.getDeclaredField("maioAdsListener");
        registered.setAccessible(true);
        assertEquals(listener, registered.get(null));
    }

    @Test
    public void vungleVersionScanFindsNothingAndStaysNull() {
        // clearVersions touches no Vungle field. Both getters must come back null rather than
        // throw.
        VungleClassResolver resolver = new VungleClassResolver("k");
        assertNull(resolver.getVersion());
        assertNull(resolver.extractVersion());
    }

    @Test
    public void resolversMissOnUnknownHashAndFailOnHashHit() throws Exception {
        AdapterBase[] adapters = {new FiveAdAdapter("k"), new FyberAdapter("k"), new GdtAdapter("k"),
                new InMobiClassResolver("k"), new MaioAdapter("k"), new TapjoyClassResolver("k"),
                new VungleClassResolver("k")};
        // Each hash goes with the adapter at the same index and is passed to Host.nameWithHash to
        // form the name that adapter's resolveClass is expected to match.
        int[] hashes = {-962125644, -2030618966, -1950656211, -2044438337, -1799290762, -1983375197,
                -2075872274};
        // The expected throwable differs per adapter. For example, FyberAdapter at index 1 must
        // throw UnsupportedEncodingException on its match.
        List<Class<? extends Throwable>> outcomes = Arrays.asList(ArrayIndexOutOfBoundsException.class,
                UnsupportedEncodingException.class, StringIndexOutOfBoundsException.class,
                StringIndexOutOfBoundsException.class, UnsupportedEncodingException.class,
                ArrayIndexOutOfBoundsException.class, UnsupportedEncodingException.class);
        for (int i = 0; i < adapters.length; i++) {
            AdapterBase adapter = adapters[i];
            // An ordinary class name that matches no adapter gives null, with no exception.
            assertNull(adapter.resolveClass("com.example.NotAnAdClass"));
            String hit = nameWithHash(hashes[i]);
            Throwable t = thrown(() -> adapter.resolveClass(hit));
            assertTrue(adapter.getClass().getSimpleName() + ": " + t, outcomes.get(i).isInstance(t));
        }
    }

    @Test
    public void handlerMapsFailAtFirstKeyDecodeExceptFyber() {
        // FyberAdapter is left out here because its invoke returns null instead of throwing. It is
        // checked on its own after the loop.
        AdapterBase[] adapters = {new FiveAdAdapter("k"), new GdtAdapter("k"), new InMobiClassResolver("k"),
                new MaioAdapter("k"), new TapjoyClassResolver("k"), new VungleClassResolver("k")};
        List<Class<? extends Throwable>> outcomes = Arrays.asList(ArrayIndexOutOfBoundsException.class,
                StringIndexOutOfBoundsException.class, StringIndexOutOfBoundsException.class,
                UnsupportedEncodingException.class, ArrayIndexOutOfBoundsException.class,
                StringIndexOutOfBoundsException.class);
        for (int i = 0; i < adapters.length; i++) {
            AdapterBase adapter = adapters[i];
            // The name, the empty argument list and the null third argument are the same for every
            // adapter, so only the adapter decides the outcome.
            Throwable t = thrown(() -> adapter.invoke("anyName", new ArrayList<>(), null));
            assertTrue(adapter.getClass().getSimpleName() + ": " + t, outcomes.get(i).isInstance(t));
        }
        assertNull(new FyberAdapter("k").invoke("anyName", new ArrayList<>(), null));
    }
}
