/*
 * Binds the views of activity_calra_lin: the constructor looks up the toolbar's two images, title,
 * right button and progress bar under the given root, and both inflate and bind end in that
 * constructor.
 */
package com.welteza.app.bet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.bet.R;

/** View binding of layout/activity_calra_lin.xml: the toolbar views and the progress that CalraLinActivity shows. */
public final class ActivityCalraLinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView leftImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView rightImageView;

  @NonNull
  public final AppCompatTextView rightButton;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityCalraLinBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each field is found by its ID at construction, so bind does no lookup of its own.
    this.leftImageView = rootView.findViewById(R.id.left_image_view);
    this.titleTextView = rootView.findViewById(R.id.title_text_view);
    this.rightImageView = rootView.findViewById(R.id.right_image_view);
    this.rightButton = rootView.findViewById(R.id.right_button);
    this.progressBar = rootView.findViewById(R.id.progress_bar);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalraLinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout parameters from one and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalraLinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.activity_calra_lin, parent, false);
    // Attaching happens here, after detached inflation, and needs a non-null parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ActivityCalraLinBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; any other view fails with a ClassCastException.
    return new ActivityCalraLinBinding((LinearLayout) rootView);
  }
}
