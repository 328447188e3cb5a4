/*
 * Tests a client that binds to a device ID service and a proxy that reads the ID over a binder.
 * Robolectric's shadow application hands a fake binder to bindService. The static service helper
 * builds a Binder that answers a single transaction code and checks the interface token. It
 * replies with the given string followed by each string argument, joined by '|', or with a
 * SecurityException when fail is set. Tests register that binder for the service component, call
 * the client, then idle the main looper so the connection callback can deliver the result.
 */
package com.dravavo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdServiceClientTest {
    /**
     * The client's bind intent must name exactly this component, or the shadow will not return the
     * fake binder registered for it.
     */
    private static final ComponentName SERVICE =
            new ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects every ID handed to the callbacks, in arrival order.
     */
    private final List<String> ids = new ArrayList<>();

    /** Answers transaction FIRST_CALL_TRANSACTION (or 1) with the given reply, checking the token. */
    static IBinder service(String descriptor, int code, String reply, boolean fail) {
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel out, int flags) {
                // Any other code returns false, so the transaction is reported as unhandled.
                if (c != code) {
                    return false;
                }
                // Throws if the caller wrote a different descriptor, so a proxy that uses the
                // wrong token fails instead of getting a reply.
                data.enforceInterface(descriptor);
                StringBuilder args = new StringBuilder(reply);
                // Each remaining string argument is appended. For example, reply "id" with
                // arguments com.host, 1.0 and OUID gives "id|com.host|1.0|OUID".
                while (data.dataAvail() > 0) {
                    args.append('|').append(data.readString());
                }
                if (fail) {
                    // The reading side sees an exception instead of a string, and the proxies
                    // under test turn that into null.
                    out.writeException(new SecurityException("denied"));
                } else {
                    out.writeNoException();
                    out.writeString(args.toString());
                }
                return true;
            }
        };
        // With a null owner, queryLocalInterface finds no local object, so asInterface falls
        // through to building a Proxy, which the casts below rely on.
        binder.attachInterface(null, descriptor);
        return binder;
    }

    private void bind(IBinder binder) {
        Intent intent = new Intent().setComponent(SERVICE);
        // The shadow serves this binder to any bindService call whose intent equals this one.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, SERVICE, binder);
    }

    @Test
    public void idArrivesOnceTheServiceConnects() {
        bind(service("test.DeviceId", IBinder.FIRST_CALL_TRANSACTION, "device-42", false));
        DeviceIdServiceClient client = new DeviceIdServiceClient(app);
        client.fetchDeviceId(ids::add);
        // Nothing arrives synchronously: the ID comes only after onServiceConnected runs on the
        // main looper.
        assertTrue(ids.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("device-42"), ids);

        // A second fetch on the same client must deliver the ID again.
        client.fetchDeviceId(ids::add);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("device-42", "device-42"), ids);
    }

    @Test
    public void noServiceNoAnswerAndFailuresGiveNull() {
        // bindService now fails, so the callback is never called at all, rather than being called
        // with null.
        shadowOf(app).declareComponentUnbindable(SERVICE);
        new DeviceIdServiceClient(app).fetchDeviceId(ids::add);
        ShadowLooper.idleMainLooper();
        assertTrue(ids.isEmpty());

        assertNull(new DeviceIdServiceProxy(service("test.DeviceId", IBinder.FIRST_CALL_TRANSACTION, "x", true))
                .getDeviceId());
        // A proxy built on a null binder returns null instead of throwing.
        assertNull(new DeviceIdServiceProxy(null).getDeviceId());
    }

    @Test
    public void openIdProxiesQueryTheBinder() {
        IBinder binder = service("com.heytap.openid.IOpenID", 1, "id", false);
        OpenIdInterface.Stub.Proxy proxy = (OpenIdInterface.Stub.Proxy) OpenIdInterface.Stub.asInterface(binder);
        assertEquals("id|com.host|1.0|OUID", proxy.queryOpenId("com.host", "1.0", "OUID"));

        // asInterface maps a null binder to null.
        assertNull(OpenIdInterface.Stub.asInterface(null));
        IBinder failing = service("com.heytap.openid.IOpenID", 1, "id", true);
        assertNull(((OpenIdInterface.Stub.Proxy) OpenIdInterface.Stub.asInterface(failing)).queryOpenId("p", "v", "t"));
    }
}
