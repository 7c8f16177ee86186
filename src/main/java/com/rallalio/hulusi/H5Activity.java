/*
 * Shows a web page in a WebView under a title bar: startH5Activity puts the title and URL into
 * intent extras, and initData reads them back under the same keys, "title" and "url".
 */
package com.rallalio.hulusi;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.rallalio.hulusi.databinding.ActivityH5Binding;
import com.rallalio.mylibrary.base.BaseActivity;

/**
 * A web page under a title bar with a back control.
 */
public class H5Activity extends BaseActivity<ActivityH5Binding> {
    public static void startH5Activity(Context context, String title, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.imgBack.setOnClickListener(v -> finish());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Without a client a tapped link may be handed to another app; this plain client keeps it
        // in the view.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the activity only once that history is
        // empty.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
