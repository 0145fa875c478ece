package com.a23.games.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.a23.games.R;
import com.a23.games.common.AppSession;
import com.a23.games.refernearn.MyReferralResponseData;
import com.a23.games.refernearn.model.ReferNEarnResponseModel;
import com.a23.games.refernearn.refernearnPresenters.ReferNEarnListener;
import com.a23.games.refernearn.service.ReferNEarnServices;
import com.a23.stubs.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Backend calls outside the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        AppSession.getInstance().getConfig().baseUrl = backend.baseUrl();
        ShadowLog.clear();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static class Listener implements ReferNEarnListener {
        MyReferralResponseData data;

        @Override
        public void onSuccess(MyReferralResponseData myReferralResponseData) {
            data = myReferralResponseData;
        }

        @Override
        public void onError(String msg) {
        }
    }

    private ReferNEarnServices referrals(String token, Listener listener) {
        ReferNEarnServices services = new ReferNEarnServices(new ReferNEarnResponseModel("menu"), backend.baseUrl() + "refer/my_referrals", token);
        services.setListener(listener);
        return services;
    }

    @Test
    public void referralDataReachesTheListener() throws Exception {
        String token = backend.tokenFor(backend.addUser("Ravi", "9876543210", "secret1"));
        Listener listener = new Listener();
        referrals(token, listener).requestReferralData();
        await(() -> listener.data != null);
        assertEquals("RAVI210", listener.data.getReferralCode());
    }

    @Test
    public void apiLogInterceptorLogsEachCallAndKeepsTheBodyReadable() throws Exception {
        String token = backend.tokenFor(backend.addUser("Asha", "9123456780", "pw"));
        Listener ok = new Listener();
        referrals(token, ok).requestReferralData();
        await(() -> ok.data != null);
        assertEquals("ASHA780", ok.data.getReferralCode());

        Listener refused = new Listener();
        referrals("no-such-token", refused).requestReferralData();
        await(() -> ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(l -> l.msg.contains("401")));
        String url = backend.baseUrl() + "refer/my_referrals";
        String success = ShadowLog.getLogsForTag("EventLogger").get(0).msg;
        assertTrue(success, success.contains("[Journey]") && success.contains("ApiResponse") && success.contains("\"url\":\"" + url.replace("/", "\\/") + "\"")
                && success.contains("\"method\":\"GET\"") && success.contains("\"statusCode\":200") && success.contains("\"responseTime\""));
        String failure = ShadowLog.getLogsForTag("EventLogger").get(1).msg;
        assertTrue(failure, failure.contains("\"statusCode\":401") && failure.contains("Invalid token"));
        assertNull(refused.data);
    }
}
