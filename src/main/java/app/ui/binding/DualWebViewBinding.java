/*
 * Holds two CustomWebView references: rootView, which getRoot returns, and root. The caller
 * supplies both, and the constructor does not check whether they are the same view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.CustomWebView;

public final class DualWebViewBinding implements ViewBinding {
  @NonNull
  public final CustomWebView rootView;

  @NonNull
  public final CustomWebView root;

  public DualWebViewBinding(@NonNull CustomWebView rootView, @NonNull CustomWebView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
