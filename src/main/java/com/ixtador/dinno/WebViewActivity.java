package com.ixtador.dinno;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the news article whose address NewsAdapter passes as the "URL" extra.
 */
public class WebViewActivity extends AppCompatActivity {
    private WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        web_view = findViewById(R.id.web_view);
        // The "URL" key must match the extra the caller puts; the value goes to loadUrl as given.
        web_view.loadUrl(getIntent().getStringExtra("URL"));
    }
}
