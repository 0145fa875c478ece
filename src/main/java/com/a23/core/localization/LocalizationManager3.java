package com.a23.core.localization;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.a23.games.AppConstants;

import kotlinx.coroutines.j0;

/**
 * The app's texts by key, in the app's language: a text is observed while its owner is alive.
 * Texts are the app's string resources of the key's name (the key itself where there is none).
 */
public class LocalizationManager3 {
    private static LocalizationManager3 instance;
    private int nextTag = 1;

    /** Receives a text. */
    public interface TextObserver {
        void onText(String text);
    }

    public static synchronized LocalizationManager3 getInstance() {
        if (instance == null) {
            instance = new LocalizationManager3();
        }
        return instance;
    }

    /** Hands the key's text to the observer, unless the owner is already destroyed; returns the binding's tag. */
    public int observeText(String key, LifecycleOwner owner, j0 scope, TextObserver observer) {
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            observer.onText(text(key));
        }
        return nextTag++;
    }

    private String text(String key) {
        Context context = AppConstants.appContext;
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }
}
