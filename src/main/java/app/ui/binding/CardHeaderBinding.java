/*
 * Binds a header row made of an icon and a title text inside a body layout, with a
 * ConstraintLayout root. inflate builds the tree from the layout resource and hands every view to
 * the constructor, whose final fields keep them. getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.bet.R;

public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  public CardHeaderBinding(@NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout bodyLayout) {
    this.rootLayout = rootLayout;
    this.bodyLayout = bodyLayout;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** Inflates item_sport_header: the sport's icon and name inside the body layout. */
  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params specific to that
    // parent; it is added to the parent only when the caller asks for it.
    View rootView = inflater.inflate(R.layout.item_sport_header, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each child is looked up by id through Views.required and cast to its widget type. The root
    // view itself doubles as the rootLayout argument, so the layout's top element must be a
    // ConstraintLayout.
    return new CardHeaderBinding((AppCompatImageView) Views.required(rootView, R.id.sport_image_view),
        (AppCompatTextView) Views.required(rootView, R.id.sport_name_text_view),
        (ConstraintLayout) rootView, (ConstraintLayout) Views.required(rootView, R.id.body_layout));
  }
}
