/*
 * Holds typed references to the update dialog's views: a content RecyclerView with top and bottom
 * shadow views, plus not-now and update buttons under a FrameLayout root. inflate creates the
 * layout unattached and passes it to bind. bind looks up the five children by id in order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/dialog_update.xml. */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final View contentTopShadowView;

  @NonNull
  public final View contentBottomShadowView;

  @NonNull
  public final AppCompatTextView notNowButton;

  @NonNull
  public final AppCompatTextView updateButton;

  public DialogUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentRecyclerView,
      @NonNull View contentTopShadowView,
      @NonNull View contentBottomShadowView,
      @NonNull AppCompatTextView notNowButton,
      @NonNull AppCompatTextView updateButton) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.contentTopShadowView = contentTopShadowView;
    this.contentBottomShadowView = contentBottomShadowView;
    this.notNowButton = notNowButton;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root, so bind always
    // receives that root; parent, when given, still supplies layout params.
    View rootView = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with attachToParent true and a null parent, this call
      // throws NullPointerException.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // A single id variable tracks the lookup in progress, so each failure branch hands missing the
    // id that was not found.
    int id;
    id = R.id.content_recycler_view;
    RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (contentRecyclerView == null) {
      // missing throws, so this return never completes; the first absent view ends bind.
      return missing(rootView, id);
    }
    id = R.id.content_top_shadow_view;
    View contentTopShadowView = ViewBindings.findChildViewById(rootView, id);
    if (contentTopShadowView == null) {
      return missing(rootView, id);
    }
    id = R.id.content_bottom_shadow_view;
    View contentBottomShadowView = ViewBindings.findChildViewById(rootView, id);
    if (contentBottomShadowView == null) {
      return missing(rootView, id);
    }
    id = R.id.not_now_button;
    AppCompatTextView notNowButton = ViewBindings.findChildViewById(rootView, id);
    if (notNowButton == null) {
      return missing(rootView, id);
    }
    id = R.id.update_button;
    AppCompatTextView updateButton = ViewBindings.findChildViewById(rootView, id);
    if (updateButton == null) {
      return missing(rootView, id);
    }
    // The root is cast, not looked up, so the layout's top element must be a FrameLayout or the
    // cast throws ClassCastException.
    return new DialogUpdateBinding((FrameLayout) rootView, contentRecyclerView, contentTopShadowView, contentBottomShadowView, notNowButton, updateButton);
  }

  private static DialogUpdateBinding missing(View rootView, int id) {
    // The message carries the resource name, for example one ending in id/not_now_button, rather
    // than the raw integer id.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
