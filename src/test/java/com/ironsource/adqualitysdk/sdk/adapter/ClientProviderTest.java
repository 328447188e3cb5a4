/*
 * Checks the name dispatch of objects implementing ClientProvider, each receiving a one-argument
 * list and a null context. An unmatched name must give null on every provider. Two hashed names
 * show one provider failing inside its dispatch while another still returns null. A further test
 * shows that loading WebChromeClientWrapper fails in its static initializer.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import static com.example.host.Host.nameWithHash;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Objects scripts call by name. Their names are hidden text, so an unknown name gives null
// and a name that only hits a hashed case ends in the emptied decode.
@RunWith(RobolectricTestRunner.class)
public class ClientProviderTest {
    /**
     * Every call gets the same single argument, "x".
     */
    private final List<Object> args = new ArrayList<>(Collections.singletonList("x"));

    @Test
    public void unknownNameGivesNullOnEveryProvider() {
        List<ClientProvider> providers = new ArrayList<>();
        providers.add(new ScriptBridge());
        providers.add(new ReportPayload());
        providers.add(new MethodFilter.Builder());
        providers.add(new DelegatingWebViewClient(null, new WebViewClient()));

        for (ClientProvider provider : providers) {
            // The simple class name labels the assertion, so a failure shows which provider
            // returned a value.
            assertNull(provider.getClass().getSimpleName(), provider.invoke("noSuchCall", args, null));
        }
    }

    // Runs on a daemon thread with a time limit: a builder that loops on an unknown name fails
    // here instead of hanging the run (Robolectric's @Test(timeout) cannot stop a busy loop).
    @Test
    public void typeFilterBuilderStopsOnAnUnknownName() throws Exception {
        FutureTask<Object> call = new FutureTask<>(
                () -> new TypeFilterConfig.TypeFilterBuilder().invoke("noSuchCall", args, null));
        Thread thread = new Thread(call);
        // As a daemon, the thread cannot keep the JVM alive if the builder never returns.
        thread.setDaemon(true);
        thread.start();
        // get waits at most 10 s, and a builder still running after that makes it throw
        // TimeoutException.
        assertNull(call.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void hashHitEndsInTheDecodeOrGivesNull() {
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> new ScriptBridge().invoke(nameWithHash(-1836320845), args, null));
        // The builder's decode of an empty text is empty, so no name matches.
        assertNull(new MethodFilter.Builder().invoke(nameWithHash(-923635536), args, null));
    }

    @Test
    public void webChromeClientWrapperFailsOnClassLoad() {
        // Class.forName runs static initialization, and an exception thrown there arrives wrapped
        // in ExceptionInInitializerError.
        assertThrows(ExceptionInInitializerError.class,
                () -> Class.forName("com.ironsource.adqualitysdk.sdk.adapter.WebChromeClientWrapper"));
    }
}
