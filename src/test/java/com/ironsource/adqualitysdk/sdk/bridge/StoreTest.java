/*
 * Checks the two parts of the encrypted store on their own. A StringCipher encrypts a value that a
 * PreferenceStore keeps and returns, and input that is not valid ciphertext makes decrypt throw
 * CipherException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The encrypted store's parts: Dispatcher itself stops at DeviceIdProvider's hidden string (README). */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void encryptedValueIsStoredAndReadBack() throws Exception {
        StringCipher cipher = new StringCipher("app", "pkg", "device", "store");
        PreferenceStore preferences = new PreferenceStore(RuntimeEnvironment.getApplication(), "store");
        // Only ciphertext is written, so the raw stored string differs from "value" and must pass
        // through decrypt to match.
        preferences.putString("name", cipher.encrypt("value"));

        assertNotEquals("value", preferences.getString("name"));
        assertEquals("value", cipher.decrypt(preferences.getString("name")));
        // A key that was never written reads as null, not as an empty string.
        assertNull(preferences.getString("missing"));
    }

    @Test
    public void valueThatIsNotACiphertextIsRefused() {
        StringCipher cipher = new StringCipher("app", "pkg", "device", "store");
        // One input is not valid Base64 and the other decodes without error but is not a
        // ciphertext; decrypt must reject both.
        for (String stored : new String[]{"not base64!", "c2hvcnQ="}) {
            try {
                cipher.decrypt(stored);
                fail(stored);
            } catch (StringCipher.CipherException expected) {
                // EncryptedPreferences reads such a value as ""
            }
        }
    }
}
