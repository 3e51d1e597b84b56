/*
 * Binds the photo_list layout: inflate builds the view tree, and bind finds image and list by id
 * through Views.required and wraps them with the root cast to ConstraintLayout.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one layout. getRoot() hands back root.
 */
public final class PhotoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView list;

  /**
   * image comes before root in the parameter list, unlike the field order.
   */
  public PhotoListBinding(@NonNull AppCompatImageView image, @NonNull ConstraintLayout root,
      @NonNull RecyclerView list) {
    this.root = root;
    this.image = image;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater does not add the view. It is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View rootView = inflater.inflate(R.layout.photo_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static PhotoListBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor order image, root, list, so the root cast sits in the
    // second slot.
    return new PhotoListBinding((AppCompatImageView) Views.required(rootView, R.id.image),
        (ConstraintLayout) rootView,
        (RecyclerView) Views.required(rootView, R.id.list));
  }
}
