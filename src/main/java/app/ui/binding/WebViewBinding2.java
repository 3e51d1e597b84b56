/*
 * Holds a WebView and an inner FrameLayout container inside a FrameLayout root, all passed in by
 * the caller, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final WebView webView;

    public WebViewBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.container = container;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
