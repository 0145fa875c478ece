package com.a23.games.common;

import androidx.activity.result.ActivityResult;

/**
 * Takes the result of the location settings prompt.
 */
public interface LocationResultHandler {
    void handleResult(ActivityResult result);
}
