/*
 * Binds a scrolling layout: a NestedScrollView root holding a text view and a gossuslugiButton of
 * type GossuslugiExternalButton.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.GossuslugiExternalButton;

public final class GossuslugiBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final GossuslugiExternalButton gossuslugiButton;

  /**
   * Stores the three views as given; getRoot returns the NestedScrollView, so adding this binding
   * to a parent adds the whole scroll container.
   */
  public GossuslugiBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView textView,
      @NonNull GossuslugiExternalButton gossuslugiButton) {
    this.rootView = rootView;
    this.textView = textView;
    this.gossuslugiButton = gossuslugiButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
