/*
 * Checks how Gson maps campaign JSON onto RSTSData, its Template and its button models, and what
 * missing keys give. The first test covers keys whose JSON names differ from the getters (bg,
 * rounded-borders) and a button without deeplinkData. The second shows that absent nested objects
 * come back null, while CancelRedeemTransaction keeps its own values for fields missing from the
 * JSON.
 */
package com.a23.games.rsts.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.a23.games.gstWallet.CancelRedeemTransaction;
import com.google.gson.Gson;

import org.junit.Test;

public class RSTSDataTest {

    @Test
    public void gsonReadsACampaignWithItsTemplateAndButtons() {
        String json = "{\"metadata\":{},\"template\":{\"templateType\":\"templateone\",\"bg\":\"#000000\",\"close\":true,"
                + "\"rounded-borders\":12,\"buttons\":[{\"cornerRadius\":4,\"deeplinkData\":{\"action\":\"openAddCash\"}},{}]}}";
        RSTSData data = new Gson().fromJson(json, RSTSData.class);

        Template template = data.getTemplate();
        assertEquals("templateone", template.getTemplateType());
        assertEquals("#000000", template.getBackground());
        assertTrue(template.isClose());
        assertEquals(12, template.getRoundedBorders());
        assertEquals("openAddCash", template.getButtons().get(0).getDeeplinkData().get("action"));
        // The second button is an empty object, yet getDeeplinkData() returns an empty map rather
        // than null.
        assertTrue(template.getButtons().get(1).getDeeplinkData().isEmpty());
    }

    @Test
    public void missingKeysGiveNullsOrTheModelsDefaults() {
        RSTSData data = new Gson().fromJson("{\"type\":\"popup\"}", RSTSData.class);
        assertNull(data.getMetadata());
        assertNull(data.getTemplate());

        CancelRedeemTransaction transaction = new Gson().fromJson("{\"redeemAmount\":\"50\"}", CancelRedeemTransaction.class);
        assertEquals("50", transaction.getRedeemAmount());
        // Gson fills only the keys present, so the id and creation time keep what the model holds
        // without them: an empty string and 0.
        assertEquals("", transaction.getTransactionId());
        assertEquals(0L, transaction.getCreatedAt());
    }
}
