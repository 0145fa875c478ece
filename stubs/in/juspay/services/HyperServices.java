/*
 * Stand-in for the Juspay payment SDK's HyperServices (not served here): it keeps each process request
 * it is given (processed) and opens no payment page, so a Juspay add cash stays unpaid.
 */
package in.juspay.services;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HyperServices {
    /** The process requests given so far, oldest first. */
    public static final List<JSONObject> processed = new CopyOnWriteArrayList<>();

    private final FragmentActivity activity;

    public HyperServices(FragmentActivity activity) {
        this.activity = activity;
    }

    public void process(JSONObject request) {
        processed.add(request);
    }
}
