/*
 * Shows a page or a local file in a WebView based on intent extras: name sets the title, and
 * filename, when present, is loaded instead of url. Page progress drives the window progress bar,
 * and load errors appear as a toast. When the share extra is true, a share action attaches a small
 * enough file or else sends the url as text. onDestroy tears the WebView down.
 */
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
        String name = intent.getStringExtra("name");
        String url = intent.getStringExtra("url");
        String filename = intent.getStringExtra("filename");
        // Must come before setContentView, because requesting a window feature after content has
        // been added throws.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getActionBar().setTitle(name);
        setContentView(R.layout.web_activity_layout);
        this.webView = (WebView) findViewById(R.id.web_view);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebView reports progress from 0 to 100 while the window progress bar runs from 0
                // to 10000, so 45 becomes 4500.
                setProgress(progress * 100);
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(WebActivity.this, "Oh no! " + description, Toast.LENGTH_LONG).show();
            }
        });
        // A local file takes precedence over the remote url
        this.webView.loadUrl(filename == null ? url : "file://" + filename);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Starts false, so a missing filename or an oversized file falls back to sharing the link
        // as text.
        boolean attachFile = false;
        String url = getIntent().getStringExtra("url");
        String filename = getIntent().getStringExtra("filename");
        String name = getIntent().getStringExtra("name");
        String detail = getIntent().getStringExtra("name2");
        if (getIntent().getBooleanExtra("share", false)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Attach the file only when it is below the configured size limit (in KB)
            if (filename != null) {
                // The preference is stored as text in kilobytes. The default of 600 gives a limit
                // of 614400 bytes, and a non-numeric value throws NumberFormatException.
                int maxSizeKb = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("preference_max_message_size", "600"));
                // File.length returns 0 for a missing file, so such a path still counts as under
                // the limit.
                if (new File(filename).length() < maxSizeKb * 1024) {
                    attachFile = true;
                }
            }
            if (attachFile) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filename));
                // The name2 extra is appended on its own line only when present; for example, name
                // Sale with no detail gives just Sale.
                intent.putExtra(Intent.EXTRA_TEXT, name + (detail == null ? "" : "\n" + detail));
                intent.setType("image/*");
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, url + "\n\n" + name + (detail == null ? "" : "\n" + detail));
                intent.setType("text/plain");
            }
            getMenuInflater().inflate(R.menu.action_bar_share_menu, menu);
            ((ShareActionProvider) menu.findItem(R.id.menu_item_share).getActionProvider()).setShareIntent(intent);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Finds the same view again instead of using the webView field. It is stopped and blanked
        // before destroy, and it must not be used after destroy.
        WebView view = (WebView) findViewById(R.id.web_view);
        view.stopLoading();
        view.loadData("", "text/html", "utf-8");
        view.destroy();
    }
}
