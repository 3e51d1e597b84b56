/*
 * Holds the views of a text entry form: an edit text, clear and search icons, an inner scroll view
 * and a loading send button, with a NestedScrollView root returned by getRoot. The views reach the
 * fields only through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.LoadingButton;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final AppCompatEditText commentEditText;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final LoadingButton sendButton;

  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Parameter names differ from the fields they fill: inputField is stored as commentEditText and
   * submitButton as sendButton.
   */
  public EditFormBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull AppCompatEditText inputField, @NonNull AppCompatImageView clearIcon,
      @NonNull AppCompatImageView searchIcon, @NonNull NestedScrollView contentScrollView,
      @NonNull LoadingButton submitButton) {
    this.rootScrollView = rootScrollView;
    this.commentEditText = inputField;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.contentScrollView = contentScrollView;
    this.sendButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootScrollView;
  }
}
