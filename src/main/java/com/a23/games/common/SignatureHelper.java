package com.a23.games.common;

import com.a23.games.AppConstants;
import com.a23.games.R;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request bodies for the backend: the HMAC-SHA256 of the text, in hex, with the key from the
 * settings (signature_key). The server computes the same over the body it receives.
 */
public class SignatureHelper {
    private static SignatureHelper instance;

    public static synchronized SignatureHelper getInstance() {
        if (instance == null) {
            instance = new SignatureHelper();
        }
        return instance;
    }

    public String computeMac(String text) throws Exception {
        String key = AppConstants.appContext.getString(R.string.signature_key);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
