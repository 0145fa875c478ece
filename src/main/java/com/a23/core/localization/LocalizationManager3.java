package com.a23.core.localization;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.a23.games.AppConstants;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app's texts by key, live, in the app's language. Each language's texts ship with the app as a
 * plain strings file, res/raw/localization_<language>.properties (key=text; English is the fallback and
 * the key itself where neither has it); parameters replace their <NAME> placeholders. An observer gets
 * its text at once and again on every language change, while its owner is alive, under a token that
 * removeObserver releases. The language (a code, e.g. "hi") and whether the language prompt has been shown
 * are kept in SharedPreferences.
 */
public class LocalizationManager3 {
    private static final String DEFAULT_LANGUAGE = "en";
    private static LocalizationManager3 instance;
    private final Map<Integer, Observation> observers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int nextToken = 1;
    private String language = DEFAULT_LANGUAGE;
    private Properties texts;
    private Properties defaultTexts;

    /** Receives a text. */
    public interface TextObserver {
        void onText(String text);
    }

    /** One observed key: its parameters, owner and the state the owner must be in to receive it. */
    private final class Observation {
        final String key;
        final Map<String, ?> params;
        final LifecycleOwner owner;
        final Lifecycle.State state;
        final TextObserver observer;

        Observation(String key, Map<String, ?> params, LifecycleOwner owner, Lifecycle.State state, TextObserver observer) {
            this.key = key;
            this.params = params;
            this.owner = owner;
            this.state = state;
            this.observer = observer;
        }

        void deliver() {
            Lifecycle.State current = owner.getLifecycle().getCurrentState();
            if (current != Lifecycle.State.DESTROYED && current.isAtLeast(state)) {
                observer.onText(format(key, params));
            }
        }
    }

    public static synchronized LocalizationManager3 getInstance() {
        if (instance == null) {
            instance = new LocalizationManager3();
            instance.language = prefs().getString("language", DEFAULT_LANGUAGE);
        }
        return instance;
    }

    /** Hands the key's text to the observer now and on each language change; returns the token. */
    public int observe(String key, LifecycleOwner owner, CoroutineScope scope, TextObserver observer) {
        return observeWithParams(key, null, owner, scope, observer);
    }

    public int observeWithParams(String key, Map<String, ?> params, LifecycleOwner owner, CoroutineScope scope, TextObserver observer) {
        return register(new Observation(key, params, owner, Lifecycle.State.INITIALIZED, observer));
    }

    /** As observe, the text styled by transform, while the owner is at least in the given state. */
    public int observeStyled(String key, LifecycleOwner owner, Function1<String, SpannableString> transform,
                             Lifecycle.State state, CoroutineScope scope, Function1<SpannableString, Unit> listener) {
        return register(new Observation(key, null, owner, state, text -> listener.invoke(transform.invoke(text))));
    }

    public void removeObserver(int token) {
        observers.remove(token);
    }

    public String getLanguage() {
        return language;
    }

    /** Switches to the language's texts and hands every live observer its text again (on the main thread). */
    public void setLanguage(String language) {
        synchronized (this) {
            this.language = language;
            texts = null;
        }
        prefs().edit().putString("language", language).apply();
        mainHandler.post(() -> {
            for (Observation observation : observers.values()) {
                observation.deliver();
            }
        });
    }

    public void setLanguageSelectionShown(boolean shown) {
        prefs().edit().putBoolean("languageSelectionShown", shown).apply();
    }

    public boolean isLanguageSelectionShown() {
        return prefs().getBoolean("languageSelectionShown", false);
    }

    private static SharedPreferences prefs() {
        return AppConstants.appContext.getSharedPreferences("a23_localization", Context.MODE_PRIVATE);
    }

    /** The key's text now. */
    public String getString(String key) {
        return text(key);
    }

    private int register(Observation observation) {
        int token;
        synchronized (this) {
            token = nextToken++;
        }
        observers.put(token, observation);
        observation.owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                observers.remove(token);
            }
        });
        observation.deliver();
        return token;
    }

    private String format(String key, Map<String, ?> params) {
        String text = text(key);
        if (params != null) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                text = text.replace("<" + param.getKey() + ">", String.valueOf(param.getValue()));
            }
        }
        return text;
    }

    private synchronized String text(String key) {
        if (texts == null) {
            texts = load(language);
        }
        if (defaultTexts == null) {
            defaultTexts = load(DEFAULT_LANGUAGE);
        }
        return texts.getProperty(key, defaultTexts.getProperty(key, resource(key)));
    }

    /** A key without a text in the strings file: the app's string resource of that name ("PLAddCash.payTV" as PLAddCash_payTV), or the key. */
    private static String resource(String key) {
        Context context = AppConstants.appContext;
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(key.replace('.', '_'), "string", context.getPackageName());
        }
        return id != 0 ? context.getString(id) : key;
    }

    private static Properties load(String language) {
        Properties properties = new Properties();
        Context context = AppConstants.appContext;
        int id = context.getResources().getIdentifier("localization_" + language, "raw", context.getPackageName());
        if (id != 0) {
            try (InputStream in = context.getResources().openRawResource(id)) {
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return properties;
    }
}
