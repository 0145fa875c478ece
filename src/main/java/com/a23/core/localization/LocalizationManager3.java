package com.a23.core.localization;

import android.content.Context;
import android.text.SpannableString;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.a23.games.AppConstants;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app's texts by key, in the app's language: a text is observed while its owner is alive, under
 * a token that removeObserver releases. Texts are the app's string resources of the key's name (the
 * key itself where there is none); parameters replace their <NAME> placeholders.
 */
public class LocalizationManager3 {
    private static LocalizationManager3 instance;
    private final Map<Integer, String> observers = new ConcurrentHashMap<>();
    private int nextToken = 1;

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

    /** Hands the key's text to the observer, unless the owner is already destroyed; returns the token. */
    public int observe(String key, LifecycleOwner owner, CoroutineScope scope, TextObserver observer) {
        return observeWithParams(key, null, owner, scope, observer);
    }

    public int observeWithParams(String key, Map<String, String> params, LifecycleOwner owner, CoroutineScope scope, TextObserver observer) {
        int token = register(key);
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            String text = text(key);
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    text = text.replace("<" + param.getKey() + ">", param.getValue());
                }
            }
            observer.onText(text);
        }
        return token;
    }

    /** Hands the key's text, styled by transform, to the listener once the owner is at least in the given state. */
    public int observeStyled(String key, LifecycleOwner owner, Function1<String, SpannableString> transform,
                             Lifecycle.State state, CoroutineScope scope, Function1<SpannableString, Unit> listener) {
        int token = register(key);
        if (owner.getLifecycle().getCurrentState().isAtLeast(state)) {
            listener.invoke(transform.invoke(text(key)));
        }
        return token;
    }

    public void removeObserver(int token) {
        observers.remove(token);
    }

    /** The key's text now. */
    public String getString(String key) {
        return text(key);
    }

    private synchronized int register(String key) {
        int token = nextToken++;
        observers.put(token, key);
        return token;
    }

    private String text(String key) {
        Context context = AppConstants.appContext;
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        if (id == 0) { // keys of a screen ("PLAddCash.payTV") stand as resources named PLAddCash_payTV
            id = context.getResources().getIdentifier(key.replace('.', '_'), "string", context.getPackageName());
        }
        return id != 0 ? context.getString(id) : key;
    }
}
