/*
 * Inflates a ConstraintLayout with three text views and binds them to final fields. inflate builds
 * and optionally attaches the tree, then hands the root to bind. bind finds first_text,
 * second_text and third_text by id and passes the root last to the constructor.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextTrioLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  public TextTrioLayoutBinding(@NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextTrioLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and then added with addView when attachToParent is true; a
    // null parent in that case throws NullPointerException.
    View rootView = inflater.inflate(R.layout.text_trio_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static TextTrioLayoutBinding bind(@NonNull View rootView) {
    // All three text casts share a type, so swapping two ids here still compiles but shows text in
    // the wrong view.
    return new TextTrioLayoutBinding((AppCompatTextView) Views.required(rootView, R.id.first_text),
        (AppCompatTextView) Views.required(rootView, R.id.second_text),
        (AppCompatTextView) Views.required(rootView, R.id.third_text),
        (ConstraintLayout) rootView);
  }
}
