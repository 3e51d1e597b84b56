/*
 * Holds the views of a layout whose root is itself a LoadingButton, exposing it both as rootView
 * and as loginButton.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.LoadingButton;

public final class AuthButtonsBinding implements ViewBinding {
  @NonNull
  public final LoadingButton rootView;

  @NonNull
  public final LoadingButton loginButton;

  /**
   * Both arguments are stored as given; nothing checks whether they are the same view.
   */
  public AuthButtonsBinding(@NonNull LoadingButton rootView, @NonNull LoadingButton loginButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
