/*
 * Pairs a nested ImageTextItemBinding with a WebView under a LinearLayoutCompat root, each set
 * once by the constructor and read through final fields.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ImageTextItemBinding included;

    @NonNull
    public final WebView webView;

    /**
     * Argument order is root, nested binding, web view; getRoot returns the root, not the WebView.
     */
    public WebViewBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull ImageTextItemBinding included,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.included = included;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
