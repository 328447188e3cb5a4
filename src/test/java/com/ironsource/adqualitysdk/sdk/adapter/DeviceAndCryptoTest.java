/*
 * Each test exercises one piece of the package's device, crypto and state code directly under
 * Robolectric, so Android and org.json classes behave as on a device. DeviceInfoCollector and
 * HmacSigner are held to the exception each one throws here. CryptoUtils.decryptPayload is held to
 * its empty-string answer, and KeyedValue.create to the process-wide Environment flag.
 * MethodScopeStack is checked level by level; the Environment test leaves the flag set to true.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Device report, signing and decryption, keyed values and the scope stack.
@RunWith(RobolectricTestRunner.class)
public class DeviceAndCryptoTest {

    // The first key of the report is hidden text; its decode ends the call.
    @Test
    public void addDeviceInfoEndsAtTheFirstKeyDecode() {
        // setup() drives the Activity through create, start and resume, so the collector is given
        // a live Context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig config = new AppConfig("app", "user", "device", "ad-id", "session", "2.0", "{}");
        DeviceInfoCollector collector = new DeviceInfoCollector(activity, config);

        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> collector.addDeviceInfo(new JSONObject(), false, true, false));
    }

    // The algorithm name is hidden: Mac.getInstance("") fails and the catch's decode ends it.
    @Test
    public void hmacSignEndsInTheCatchDecode() {
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> HmacSigner.hmacSign("{\"a\":1}"));
    }

    @Test
    public void decryptPayloadGivesEmptyTextWhenTheCipherCannotBeMade() {
        String thirtyTwoBytes = "AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8=";
        // Both argument sets, a long one with a 32-digit hex value and a short one, are expected
        // to give the empty string rather than an exception, so callers only ever see failure as
        // empty text.
        assertEquals("", CryptoUtils.decryptPayload(thirtyTwoBytes, "pw",
                "000102030405060708090a0b0c0d0e0f", "a1b2c3d4"));
        assertEquals("", CryptoUtils.decryptPayload("c2hvcnQ=", "pw", "00", "00"));
    }

    @Test
    public void keyedValueExistsOnlyWhenTheSdkIsEnabled() {
        // Environment is a singleton, and KeyedValue.create reads its flag at call time, so each
        // create follows the flag set just before it.
        Environment.getInstance().setEnabled(false);
        assertNull(KeyedValue.create("banner", 3));

        Environment.getInstance().setEnabled(true);
        KeyedValue value = KeyedValue.create("banner", 3);
        assertEquals(3, value.getVersion());
        // The key and the version are joined with no separator: "banner" and 3 give "banner3".
        assertEquals("banner3", value.toString());
    }

    @Test
    public void scopeStackKeepsFieldsPerLevel() throws Exception {
        Field first = String.class.getDeclaredField("hash");
        Field second = Integer.class.getDeclaredField("value");
        MethodScopeStack stack = new MethodScopeStack();
        stack.addField(first);
        // push opens a second level, so second is added there and the stack holds two scopes.
        stack.push();
        stack.addField(second);
        assertEquals(2, stack.getScopes().size());

        stack.removeField(second);
        // second is removed before pop, leaving the inner level empty. pop then drops that level,
        // and the outer level still holds only first.
        stack.pop();
        assertEquals(1, stack.getScopes().size());
        assertEquals(java.util.List.of(first), stack.getScopes().get(0));
    }
}
