/*
 * Binds a frame root holding a second frame container and a web view. The constructor stores all
 * three references, and getRoot returns the outer frame. The two frames have the same type, so
 * their argument order must match the parameters.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebContainerBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final FrameLayout secondContainer;
    @NonNull public final WebView webView;

    public WebContainerBinding(
        @NonNull FrameLayout root,
        @NonNull FrameLayout secondContainer,
        @NonNull WebView webView
    ) {
        this.root = root;
        this.secondContainer = secondContainer;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
