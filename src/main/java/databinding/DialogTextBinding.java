/*
 * Binds a text dialog: a close image, a title and a body text view inside a FrameLayout root. bind
 * nests its three lookups so each runs only when the previous one found its view. Any failure
 * falls through to a single throw that names the last ID tried. inflate inflates detached,
 * optionally attaches, then binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/dialog_text.xml. */
public final class DialogTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView bodyTextView;

  public DialogTextBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView bodyTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.bodyTextView = bodyTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogTextBinding bind(@NonNull View rootView) {

    // id is set before each lookup, so after a failed branch it holds the failing ID. For example,
    // if the title is absent, id is title_text_view and body_text_view is never looked up.
    int id = R.id.close_button;
    AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton != null) {
      // The field is named title while its layout ID is title_text_view; searches for either name
      // must account for this.
      id = R.id.title_text_view;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = R.id.body_text_view;
        AppCompatTextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
        if (bodyTextView != null) {
          return new DialogTextBinding((FrameLayout) rootView, closeButton, title, bodyTextView);
        }
      }
    }
    // Reached only when some lookup returned null; a complete layout returns from inside the
    // innermost branch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
