/*
 * Binds translated text to views. Each bind method registers a callback with LocalizationManager3
 * for a translation key and receives an int token. It then hands the view and token to
 * trackBinding and returns the token. Callbacks reach their view only through a weak reference and
 * skip the update once it is cleared. trackBinding keeps one token per view in a shared concurrent
 * map, removes the manager observer of any token it replaces, and removes both the observer and
 * the entry when the lifecycle owner reaches ON_DESTROY.
 */
package com.a23.core.localization;

import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public class LocalizationBindingUtils {
    /**
     * Holds the latest token for each bound view; every bind call shares it, hence the concurrent
     * map.
     */
    private static final ConcurrentHashMap<View, Integer> viewTokens = new ConcurrentHashMap<>();

    static ConcurrentHashMap getViewTokens() {
        return viewTokens;
    }

    public static int bindTextView(TextView textView, String translationKey, LifecycleOwner lifecycleOwner, CoroutineScope lifecycleScope) {
        // Only this weak reference is captured, so the registration by itself keeps the view
        // collectable.
        WeakReference<TextView> weakTextView = new WeakReference<>(textView);

        int listenerToken = LocalizationManager3.getInstance().observe(translationKey, lifecycleOwner, lifecycleScope, value -> {
            applyText(weakTextView, value);
        });

        trackBinding(textView, listenerToken, lifecycleOwner);

        return listenerToken;
    }

    public static int bindTextWithParams(TextView textView, String translationKey, Map<String, ?> values,
                                         LifecycleOwner lifecycleOwner, CoroutineScope lifecycleScope) {
        WeakReference<TextView> weakTextView = new WeakReference<>(textView);

        // Works like bindTextView, but also passes values to observeWithParams along with the key;
        // each delivered string is set as is.
        int listenerToken = LocalizationManager3.getInstance().observeWithParams(translationKey, values, lifecycleOwner, lifecycleScope, value -> {
            applyTextWithParams(weakTextView, value);
        });

        trackBinding(textView, listenerToken, lifecycleOwner);

        return listenerToken;
    }

    public static int bindStyledText(TextView textView, String translationKey, LocalizationCallback callback,
                                     LifecycleOwner lifecycleOwner, CoroutineScope lifecycleScope) {
        WeakReference<TextView> weakTextView = new WeakReference<>(textView);

        // Passes callback::transform and Lifecycle.State.STARTED to the manager; the lambda
        // returns what applyStyledText returns, Unit.INSTANCE, as the Kotlin callback type
        // expects.
        int listenerToken = LocalizationManager3.getInstance().observeStyled(translationKey, lifecycleOwner, callback::transform,
                Lifecycle.State.STARTED, lifecycleScope, (spanned) -> {
                    return applyStyledText(weakTextView, spanned);
                });

        trackBinding(textView, listenerToken, lifecycleOwner);
        return listenerToken;
    }

    public static int bindButtonText(Button button, String translationKey, LifecycleOwner lifecycleOwner, CoroutineScope lifecycleScope) {
        WeakReference<Button> weakButton = new WeakReference<>(button);

        int listenerToken = LocalizationManager3.getInstance().observe(translationKey, lifecycleOwner, lifecycleScope, value -> {
            applyButtonText(weakButton, value);
        });

        trackBinding(button, listenerToken, lifecycleOwner);
        return listenerToken;
    }

    public static int bindEditTextHint(EditText editText, String translationKey, LifecycleOwner lifecycleOwner, CoroutineScope lifecycleScope) {
        WeakReference<EditText> weakEditText = new WeakReference<>(editText);

        int listenerToken = LocalizationManager3.getInstance().observe(translationKey, lifecycleOwner, lifecycleScope, value -> {
            applyHint(weakEditText, value);
        });

        trackBinding(editText, listenerToken, lifecycleOwner);
        return listenerToken;
    }

    private static void applyHint(WeakReference<EditText> weakEditText, String value) {
        // A null referent means the view is gone and the value is dropped; the other apply methods
        // make the same check.
        EditText editText = weakEditText.get();
        if (editText != null) {
            editText.setHint(value);
        }
    }

    private static Unit applyStyledText(WeakReference<TextView> weakTextView, SpannableString spanned) {
        TextView textView = weakTextView.get();
        if (textView != null) {
            textView.setText(spanned);
        }
        return Unit.INSTANCE;
    }

    private static void applyText(WeakReference<TextView> weakTextView, String text) {
        TextView textView = weakTextView.get();
        if (textView != null) {
            textView.setText(text);
        }
    }

    private static void applyButtonText(WeakReference<Button> weakButton, String text) {
        Button button = weakButton.get();
        if (button != null) {
            button.setText(text);
        }
    }

    private static void applyTextWithParams(WeakReference<TextView> weakTextView, String text) {
        TextView textView = weakTextView.get();
        if (textView != null) {
            textView.setText(text);
        }
    }

    // Replaces any earlier token of the view and releases the token when the owner is destroyed.
    public static void trackBinding(View view, int token, LifecycleOwner lifecycleOwner) {
        // put returns the view's previous token: binding a view with 5 and then with 7 leaves 7
        // mapped and removes observer 5 from the manager.
        Integer existingToken = viewTokens.put(view, Integer.valueOf(token));
        if (existingToken != null) {

            System.out.println("existingToken is being removed");
            LocalizationManager3.getInstance().removeObserver(existingToken);
        }

        // Each call adds its own lifecycle observer, so a re-bound view has one observer per
        // binding, and each releases only its own token.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    LocalizationManager3.getInstance().removeObserver(token);
                    // The two-argument remove deletes the entry only while it still holds this
                    // token, so destroying an older owner does not drop a newer binding of the
                    // same view.
                    viewTokens.remove(view, token);
                    // Detaches itself so the lifecycle stops holding this observer, along with the
                    // view and token it captured.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

}
