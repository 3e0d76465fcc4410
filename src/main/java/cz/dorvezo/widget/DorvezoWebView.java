package cz.dorvezo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView for the app's web pages: JavaScript and DOM storage on, links opened in the view itself.
 */
public class DorvezoWebView extends WebView {
    public DorvezoWebView(Context context) {
        this(context, null);
    }

    public DorvezoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
