/*
 * Checks two kinds of fixed app text: the messages Constants picks from the session config's
 * appVariant, and the per-screen error map that building a PlatformStringHashMap stores in the
 * session. Both tests change the process-wide AppSession singleton and leave it changed.
 */
package com.a23.games.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.a23.games.common.AppSession;

import org.junit.Test;

import java.util.HashMap;

public class ConstantsTest {

    @Test
    public void theHpsVariantInAnyCaseGetsTheInAppTextsAndOthersTheWebsitePointer() {
        // The mixed-case value still gets the in-app texts, so the variant match ignores case.
        AppSession.getInstance().getConfig().appVariant = "hPs";
        assertEquals("This feature is not available in this app.", Constants.getUnavailableFeatureMessage());
        assertTrue(Constants.getDisabledAccountMessage().contains("support@partner-games.example"));

        AppSession.getInstance().getConfig().appVariant = "PLAY";
        assertTrue(Constants.getUnavailableFeatureMessage().contains("visit PlayHub website"));
        assertTrue(Constants.getDisabledAccountMessage().contains("info@playhub.example"));
    }

    @Test
    public void platformStringsHandTheLoginErrorTextsToTheSession() {
        // Clearing the map first shows that the constructor itself installs it, with exactly one
        // screen key.
        AppSession.getInstance().setPlatformStrings(null);
        new PlatformStringHashMap();

        HashMap<String, String> login = AppSession.getInstance().getPlatformStrings().get("Login");
        assertEquals(1, AppSession.getInstance().getPlatformStrings().size());
        assertEquals("Incorrect Password. Please Retry OR Reset Password.", login.get("1113"));
        assertEquals("Identity is not allowed to be empty.", login.get("1154"));
        // A code that is absent from the map gives null rather than a default text.
        assertNull(login.get("1150"));
    }
}
