/*
 * Inflates the web_view layout and binds a FrameLayout root holding an error view, a need-auth
 * view, two progress bars, an inner frame and a WebView. inflate creates the tree detached, adds
 * it to parent only when asked, then bind looks up the six children by id and passes them to the
 * constructor in field order. The binding holds final references only; which of these views is
 * visible at a time is not decided here.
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
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.NeedAuthView;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NeedAuthView needAuthView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final FrameLayout webFrame;

  @NonNull
  public final WebView webView;

  /**
   * progressBar and loadingBar are both ProgressBar, and rootView and webFrame both FrameLayout,
   * so swapping either pair compiles silently.
   */
  public WebViewBinding(@NonNull FrameLayout rootView, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar, @NonNull NeedAuthView needAuthView,
      @NonNull ProgressBar loadingBar, @NonNull FrameLayout webFrame, @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.needAuthView = needAuthView;
    this.loadingBar = loadingBar;
    this.webFrame = webFrame;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    View rootView = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Lookup order follows the constructor; a view found under its id but of the wrong class fails
   * its cast with ClassCastException.
   */
  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    return new WebViewBinding((FrameLayout) rootView,
        (ErrorView) Views.required(rootView, R.id.error_view),
        (ProgressBar) Views.required(rootView, R.id.progress_bar),
        (NeedAuthView) Views.required(rootView, R.id.need_auth_view),
        (ProgressBar) Views.required(rootView, R.id.loading_bar),
        (FrameLayout) Views.required(rootView, R.id.web_frame),
        (WebView) Views.required(rootView, R.id.web_view));
  }
}
