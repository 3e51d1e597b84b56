package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.NeedAuthView;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

/**
 * FrameLayout root that holds a WebView, an ErrorView, a NeedAuthView and two ProgressBars. This
 * class neither configures nor destroys the WebView.
 */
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
   * progressBar and loadingBar share a type, and so do rootView and webFrame. A swapped pair
   * compiles and binds the wrong view.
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
}
