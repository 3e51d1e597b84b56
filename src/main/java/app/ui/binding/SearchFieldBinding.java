/*
 * Stores the five views of a layout with a text field, a list and two icons, exactly as passed,
 * with no lookup or inflation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


/**
 * Binding for a layout with two icons, a list and a text field. root is what getRoot() returns.
 */
public final class SearchFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatEditText searchField;

  /**
   * leftIcon and rightIcon are both AppCompatImageView, so swapping those two arguments compiles
   * and only position tells them apart. root comes first.
   */
  public SearchFieldBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull RecyclerView list,
      @NonNull AppCompatEditText searchField) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.list = list;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
