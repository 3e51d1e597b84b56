/*
 * Inflates the web_progress layout and binds its ConstraintLayout root, a progress bar, a toolbar
 * container and a WebView. inflate inflates without attaching, optionally adds the root to parent,
 * then calls bind, which finds each child by id and casts it.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final WebView webView;

  public WebProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout toolbarContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbarContainer = toolbarContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root so bind can cast it; parent
    // must be non-null when attachToParent is true, or addView throws NullPointerException.
    View rootView = inflater.inflate(R.layout.web_progress, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Can be used on a web_progress root inflated elsewhere; each lookup goes through
   * Views.required, and a child of the wrong class fails its cast with ClassCastException.
   */
  @NonNull
  public static WebProgressBinding bind(@NonNull View rootView) {
    return new WebProgressBinding((ConstraintLayout) rootView,
        (ProgressBar) Views.required(rootView, R.id.progress_bar),
        (FrameLayout) Views.required(rootView, R.id.toolbar_container),
        (WebView) Views.required(rootView, R.id.web_view));
  }
}
