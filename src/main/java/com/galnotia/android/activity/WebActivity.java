package com.galnotia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ShareActionProvider;
import android.widget.Toast;

import com.galnotia.android.library.R;

import java.io.File;

public class WebActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("name");
        String stringExtra1 = intent.getStringExtra("url");
        String stringExtra2 = intent.getStringExtra("filename");
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getActionBar().setTitle(stringExtra);
        setContentView(R.layout.web_activity_layout);
        this.webView = (WebView) findViewById(R.id.web_view);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        WebActivity activity = this;
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                ((Activity) activity).setProgress(i * 100);
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int i, String s, String s1) {
                Toast.makeText((Activity) activity, "Oh no! " + s, Toast.LENGTH_LONG).show();
            }
        });
        // A local file takes precedence over the remote url
        this.webView.loadUrl(stringExtra2 == null ? stringExtra1 : "file://" + stringExtra2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        int i = 0;
        String stringExtra = getIntent().getStringExtra("url");
        String stringExtra1 = getIntent().getStringExtra("filename");
        String stringExtra2 = getIntent().getStringExtra("name");
        String stringExtra3 = getIntent().getStringExtra("name2");
        if (Boolean.valueOf(getIntent().getBooleanExtra("share", false))) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // Attach the file only when it is below the configured size limit (in KB)
            if (stringExtra1 != null) {
                int parseInt = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("preference_max_message_size", "600"));
                if (new File(stringExtra1).length() < parseInt * 1024) {
                    i = 1;
                }
            }
            if (i != 0) {
                intent.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + stringExtra1));
                intent.putExtra("android.intent.extra.TEXT",
                        new StringBuilder().append(stringExtra2).append(stringExtra3 == null ? "" : "\n" + stringExtra3)
                        .toString());
                intent.setType("image/*");
            } else {
                intent.putExtra("android.intent.extra.TEXT",
                        new StringBuilder().append(stringExtra).append("\n\n").append(stringExtra2)
                        .append(stringExtra3 == null ? "" : "\n" + stringExtra3).toString());
                intent.setType("text/plain");
            }
            getMenuInflater().inflate(R.menu.action_bar_share_menu, menu1);
            ((ShareActionProvider) menu1.findItem(R.id.menu_item_share).getActionProvider()).setShareIntent(intent);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebView view = (WebView) findViewById(R.id.web_view);
        view.stopLoading();
        view.loadData("", "text/html", "utf-8");
        view.destroy();
    }
}
