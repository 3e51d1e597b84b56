package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.onesignal.g3_2;
import com.welteza.app.bet.R;
import j2.a_2;

/** View binding of layout/bonus_chest.xml. */
public final class BonusChestBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView chestImageView;

  @NonNull
  public final AppCompatTextView actionButton;

  public BonusChestBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView chestImageView,
      @NonNull AppCompatTextView actionButton) {
    this.rootView = rootView;
    this.chestImageView = chestImageView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static BonusChestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.bonus_chest, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static BonusChestBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.chest_image_view;
    AppCompatImageView chestImageView = (AppCompatImageView) g3_2.a(id, rootView);
    if (chestImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.action_button;
    AppCompatTextView actionButton = (AppCompatTextView) g3_2.a(id, rootView);
    if (actionButton == null) {
      return missing(rootView, id);
    }
    return new BonusChestBinding((FrameLayout) rootView, chestImageView, actionButton);
  }

  private static BonusChestBinding missing(View rootView, int id) {
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
