package com.a23.games.common;

import android.view.View;

/**
 * A click listener behind a ClickGuard; a failure in the action is logged.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private final ClickGuard guard;

    public SafeClickListener(ClickGuard guard) {
        this.guard = guard;
    }

    public abstract void onSafeClick(View v) throws Exception;

    @Override
    public final void onClick(View v) {
        if (!guard.allow()) {
            return;
        }
        try {
            onSafeClick(v);
        } catch (Exception e) {
            AppLogger.getInstance().logException(v.getContext(), e);
        }
    }
}
