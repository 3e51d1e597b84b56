/*
 * Gives typed access to a header layout with a FrameLayout root holding two further FrameLayouts
 * (content_frame and container), a ConstraintLayout with id info_layout and two text views
 * (text_view and title_text). inflate builds the tree and passes the root to bind, which resolves
 * the five children in that order, throws through missing at the first absent one and otherwise
 * passes all six views to the constructor.
 */
package com.welteza.app.bet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/item_ident_header.xml. */
public final class ItemIdentHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * contentFrame and container are both FrameLayouts, and textView and titleText are both text
   * views, so each pair is matched only by position; swapping either pair would compile and wire
   * the wrong fields.
   */
  public ItemIdentHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame,
      @NonNull ConstraintLayout infoLayout,
      @NonNull AppCompatTextView textView,
      @NonNull FrameLayout container,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.infoLayout = infoLayout;
    this.textView = textView;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses parent for layout params only; attaching is a separate step below that needs
    // a non-null parent.
    View rootView = inflater.inflate(R.layout.item_ident_header, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemIdentHeaderBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.content_frame;
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
    if (contentFrame == null) {
      return missing(rootView, id);
    }
    id = R.id.info_layout;
    ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
    if (infoLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.text_view;
    AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      return missing(rootView, id);
    }
    // The lookup searches all views below the root, so container is found whether it sits directly
    // under the root or inside another child.
    id = R.id.container;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      return missing(rootView, id);
    }
    id = R.id.title_text;
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      return missing(rootView, id);
    }
    return new ItemIdentHeaderBinding((FrameLayout) rootView, contentFrame, infoLayout, textView, container, titleText);
  }

  private static ItemIdentHeaderBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
