/*
 * Shows the privacy policy page bundled in the app's assets, in a WebView under a title bar.
 * createBinding requires the title_bar include and the webview. onCreate then sets the bar's left
 * icon to an OperateBarClickListener, sets the title text and loads the asset file.
 */
package com.galtavel.filemanager.cleaner.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavel.filemanager.cleaner.R;

import base.BaseActivity;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.WebViewBinding;
import app.ui.listener.OperateBarClickListener;

public final class PolicyActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WebViewBinding webViewBinding = (WebViewBinding) binding();
        ImageTextItemBinding included = webViewBinding.included;
        included.leftIcon.setOnClickListener(new OperateBarClickListener(this, 0));
        included.labelText.setText("Pravicy Policy");
        webViewBinding.webView.loadUrl("file:///android_asset/pravicy_policy.html");
    }

    // Binds the layout, failing with the resource name of the first missing view
    @Override
    public ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_policy, null, false);
        // Each id is assigned just before its lookup, so the throw names the first missing view:
        // title_bar first, then webview.
        int missingId = R.id.title_bar;
        View included = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        if (included != null) {
            // The included title bar is bound as its own ImageTextItemBinding, which supplies the
            // leftIcon and labelText used in onCreate.
            ImageTextItemBinding includedBinding = ImageTextItemBinding.bind(included);
            WebView webView = ViewBindings.findChildViewById(rootView, R.id.webview);
            if (webView != null) {
                // The root must be a LinearLayoutCompat or this cast throws.
                return new WebViewBinding((LinearLayoutCompat) rootView, includedBinding, webView);
            }
            missingId = R.id.webview;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
