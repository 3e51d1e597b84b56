package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import j2.a_2;

/**
 * Holds the views of one layout. b() hands back root.
 */
public final class PhotoListBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView list;

  public PhotoListBinding(@NonNull AppCompatImageView image, @NonNull ConstraintLayout root,
      @NonNull RecyclerView list) {
    this.root = root;
    this.image = image;
    this.list = list;
  }

  @Override
  @NonNull
  public View b() {
    return root;
  }
}
