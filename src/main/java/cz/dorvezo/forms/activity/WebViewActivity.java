/*
 * Shows a title and a web page, both taken from the launching intent's extras.
 */
package cz.dorvezo.forms.activity;

import android.os.Bundle;
import android.widget.TextView;

import cz.dorvezo.gui.R;
import cz.dorvezo.theme.ThemedActivity;
import cz.dorvezo.widget.DorvezoWebView;

/**
 * Shows a web page in the app: the extra_title above the page at extra_url.
 */
public class WebViewActivity extends ThemedActivity {
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById can find the title and web views.
        setContentView(R.layout.web_view_activity);
        TextView title = findViewById(R.id.web_view_title);
        // A missing title extra gives null, and the TextView then shows no text.
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        DorvezoWebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
