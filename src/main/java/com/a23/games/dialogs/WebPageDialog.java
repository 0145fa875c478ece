/*
 * Shows a page from a URL in a full-height WebView, with a close button above it. The close button
 * dismisses the dialog.
 */
package com.a23.games.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.a23.games.R;

/**
 * A web page (terms, privacy policy ...) over the screen, with a close button; kind names the page ("kyc").
 */
public class WebPageDialog extends Dialog {

    public WebPageDialog(Activity activity, int theme, String url, String kind) {
        super(activity, theme);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(activity);
        close.setText(R.string.login_dialog_close);
        close.setOnClickListener(v -> dismiss());
        WebView webView = new WebView(activity);
        // With a WebViewClient set, links tapped in the page load inside this WebView instead of
        // being handed to an outside browser app.
        webView.setWebViewClient(new WebViewClient());
        layout.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 lets the WebView fill all the vertical space left under the
        // close button.
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
        webView.loadUrl(url);
    }
}
