/*
 * Checks the MLT event log database: an event logged through EventLogger becomes one row whose
 * request carries the session user, session ID and device at logging time, and the database is a
 * single shared instance whose rows survive close() and reopening. Every read and write goes
 * through the database's transaction executor, so each test's work is ordered after the rows
 * logged before it, and the before-hook empties the table the same way so counts start at zero.
 */
package com.a23.games.mlt_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.a23.games.common.AppSession;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.EventLogger;
import com.a23.games.login.model.UserModel;
import com.a23.games.socket.SocketDataContainer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MLTDatabaseTest {
    private Application app;
    private MLTDatabase database;

    @Before
    public void emptyLog() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // getDatabase returns the app's shared instance, so this test and the code under test use
        // the same database.
        database = MLTDatabase.Companion.getDatabase(app);
        onWriter(() -> {
            // Reads up to 1000 rows and deletes them, leaving the table empty for tests that log
            // fewer.
            database.logDao().delete(database.logDao().getBatch(1000));
            return null;
        });
    }

    /** Runs the call on the thread that writes the logged rows, after the rows logged before it. */
    private <T> T onWriter(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        // Queued behind earlier logging on the same executor, so a read here sees every row logged
        // before it was queued.
        database.getTransactionExecutor().execute(task);
        // The ten-second limit makes a stalled writer fail the test instead of hanging it.
        return task.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void addCashEventBecomesARowWithTheSessionUserAndDeviceOfThatMoment() throws Exception {
        AppSession.getInstance().setUserModel(new Gson().fromJson("{\"userName\":\"ravi01\",\"displayName\":\"Ravi\"}", UserModel.class));
        EventLogger.instance.logEvent(new JSONObject().put("amount", "500"), "AddCashPageOnCreate", "addCashJourney");
        // The user is cleared right after logging; the row must still carry ravi01, showing it
        // holds the user of the logging moment, not the current one.
        AppSession.getInstance().setUserModel(null);

        // One logged event gives exactly one row, typed by the journey name, with the event name
        // added into the payload beside its own fields.
        List<MLTLog> rows = onWriter(() -> database.logDao().getBatch(10));
        assertEquals(1, rows.size());
        RequestFormatObject request = rows.get(0).getRequest();
        assertEquals("addCashJourney", request.getType());
        assertEquals("500", request.getAddCashJourney().get("amount").getAsString());
        assertEquals("AddCashPageOnCreate", request.getAddCashJourney().get("eventName").getAsString());
        // Serialising with Gson shows the fields as sent, including session, channel, user and
        // device details.
        JsonObject sent = new Gson().toJsonTree(request).getAsJsonObject();
        assertEquals(SocketDataContainer.getInstance().getSessionId(), sent.get("sessionId").getAsString());
        assertEquals("GAPS", sent.get("channel").getAsString());
        assertEquals("ravi01", sent.get("userName").getAsString());
        assertEquals("Ravi", sent.get("displayName").getAsString());
        assertEquals(CommonMethods.getDeviceId(app), sent.get("deviceId").getAsString());
        assertTrue(sent.get("device_details").getAsString().contains(Build.MODEL));
    }

    @Test
    public void oneDatabaseKeepsRowsOverCloseAndConvertersGiveTheRequestBack() throws Exception {
        // Asking from another thread must give back the very same object, showing one instance per
        // process.
        FutureTask<MLTDatabase> other = new FutureTask<>(() -> MLTDatabase.Companion.getDatabase(app));
        new Thread(other).start();
        assertSame(database, other.get(10, TimeUnit.SECONDS));

        // The latest protocol is cleared before building the request and set to a new value only
        // after the row is written.
        AppSession.getInstance().setPlLatestProtocol(null, 0);
        RequestFormatObject request = RequestFormatObject.Factory.fromJson(new JSONObject().put("step", 2), "DocUpload", "kycJourney");
        onWriter(() -> {
            database.logDao().insert(new MLTLog(0, request));
            return null;
        });
        // After close(), getDatabase must open the database again, and the row written before must
        // still be there and equal the request.
        database.close();
        AppSession.getInstance().setPlLatestProtocol("BALANCE", System.currentTimeMillis());

        List<MLTLog> rows = onWriter(() -> MLTDatabase.Companion.getDatabase(app).logDao().getBatch(10));
        assertEquals(1, rows.size());
        assertEquals(request, rows.get(0).getRequest());
        Converters converters = new Converters();
        // The Converters round trip, request to stored form and back, gives an equal request,
        // which is what lets a read row compare equal to the one inserted.
        assertEquals(request, converters.toRequest(converters.fromRequest(request)));
    }
}
