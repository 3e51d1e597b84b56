/*
 * Gives typed access to a dialog layout with a FrameLayout root, a text view with id
 * history_button and a Lottie animation view. inflate creates the tree and passes its root to
 * bind, which resolves both children in turn, fails through missing on the first that is absent
 * and otherwise wraps all three views.
 */
package com.welteza.app.bet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.bet.R;

/** View binding of layout/dialog_talri_lix.xml. */
public final class DialogTalriLixBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView historyButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  public DialogTalriLixBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView historyButton,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.historyButton = historyButton;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalriLixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root gets layout params from parent but is not attached here; attaching happens only
    // when attachToParent is true, in which case parent must be non-null.
    View rootView = inflater.inflate(R.layout.dialog_talri_lix, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogTalriLixBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.history_button;
    AppCompatTextView historyButton = ViewBindings.findChildViewById(rootView, id);
    if (historyButton == null) {
      return missing(rootView, id);
    }
    // The same id variable is reused so that missing reports whichever lookup failed; if both
    // children are absent, only history_button is named because it is checked first.
    id = R.id.lottie_animation_view;
    LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
    if (lottieAnimationView == null) {
      return missing(rootView, id);
    }
    return new DialogTalriLixBinding((FrameLayout) rootView, historyButton, lottieAnimationView);
  }

  private static DialogTalriLixBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
