/*
 * Puts each of nine network adapters through the same sequence. run supplies the name, a hash
 * value passed to Host.nameWithHash, and a constructor reference. adapter creates the instance
 * twice with one app key and, if an instance was obtained, prints its version calls, two class
 * resolutions and two invoke calls by name. resolve reaches AdapterBase's non-public resolveClass
 * through reflection and rethrows the underlying exception, so a failure shows as the SDK's own
 * error instead of a reflection wrapper.
 */
package com.example.host;

import static com.example.host.Host.call;
import static com.example.host.Host.nameWithHash;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.adapter.AdapterBase;
import com.ironsource.adqualitysdk.sdk.adapter.AmazonBidAdapter;
import com.ironsource.adqualitysdk.sdk.adapter.FiveAdAdapter;
import com.ironsource.adqualitysdk.sdk.adapter.FyberAdapter;
import com.ironsource.adqualitysdk.sdk.adapter.GdtAdapter;
import com.ironsource.adqualitysdk.sdk.adapter.InMobiClassResolver;
import com.ironsource.adqualitysdk.sdk.adapter.MaioAdapter;
import com.ironsource.adqualitysdk.sdk.adapter.TapjoyClassResolver;
import com.ironsource.adqualitysdk.sdk.adapter.VerizonClassResolver;
import com.ironsource.adqualitysdk.sdk.adapter.VungleClassResolver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

/** The host's calls into the nine network adapters, each printed with what came back. */
public final class AdapterJobs {
    /**
     * Holds only static jobs, so it is never instantiated.
     */
    private AdapterJobs() {}


    /**
     * Lets each adapter's constructor be passed as Name::new, taking the app key.
     */
    private interface Factory {
        AdapterBase create(String key);
    }

    private static final String KEY = "host-app-key";

    /**
     * The adapters are independent. Each hash value only feeds the nameWithHash lookup inside
     * adapter.
     */
    public static void run(Activity activity) {
        Host.print("AdapterJobs.run");
        adapter("AmazonBidAdapter", -1, AmazonBidAdapter::new);
        adapter("FiveAdAdapter", -962125644, FiveAdAdapter::new);
        adapter("FyberAdapter", -2030618966, FyberAdapter::new);
        adapter("GdtAdapter", -1950656211, GdtAdapter::new);
        adapter("InMobiClassResolver", -2044438337, InMobiClassResolver::new);
        adapter("MaioAdapter", -1799290762, MaioAdapter::new);
        adapter("TapjoyClassResolver", -1983375197, TapjoyClassResolver::new);
        adapter("VerizonClassResolver", -1, VerizonClassResolver::new);
        adapter("VungleClassResolver", -2075872274, VungleClassResolver::new);
    }

    // Creates the adapter twice (a failed class init shows differently the second time),
    // then asks for its version, resolves two names and calls two handler names.
    private static void adapter(String name, int knownHash, Factory factory) {
        AdapterBase[] holder = new AdapterBase[1];
        call("new " + name + "(\"" + KEY + "\")", () -> holder[0] = factory.create(KEY));
        call("new " + name + "(\"" + KEY + "\") again", () -> holder[0] = factory.create(KEY));
        AdapterBase adapter = holder[0];
        if (adapter == null) {
            return;
        }
        call(name + ".getVersion()", adapter::getVersion);
        call(name + ".extractVersion()", adapter::extractVersion);
        call(name + ".resolveClass(\"com.example.host.NoSuchAdClass\")",
                () -> resolve(adapter, "com.example.host.NoSuchAdClass"));
        // The name is computed once, outside the lambda, and reused for the label's call.
        String hashHit = nameWithHash(knownHash);
        call(name + ".resolveClass(<name with hash " + knownHash + ">)", () -> resolve(adapter, hashHit));
        call(name + ".invoke(\"getPlacementId\", [], null)",
                () -> adapter.invoke("getPlacementId", new ArrayList<>(), null));
        call(name + ".invoke(\"setListener\", [null, null], null)",
                () -> adapter.invoke("setListener", new ArrayList<>(Collections.nCopies(2, null)), null));
    }

    // The resolver is package-private in the SDK; the host reaches it the way a plugin loader would.
    private static Object resolve(AdapterBase adapter, String className) throws Throwable {
        // getDeclaredMethod finds only methods declared on AdapterBase itself, so this needs
        // resolveClass(String) declared there, not in a subclass.
        Method method = AdapterBase.class.getDeclaredMethod("resolveClass", String.class);
        method.setAccessible(true);
        try {
            return method.invoke(adapter, className);
        } catch (InvocationTargetException e) {
            // The cause is thrown instead of the InvocationTargetException, so Host.call sees what
            // resolveClass itself threw.
            throw e.getCause();
        }
    }
}
