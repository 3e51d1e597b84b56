package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.AmountView;

import j2.a_2;

public final class AmountBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AmountView amount;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  public AmountBinding(@NonNull ConstraintLayout root, @NonNull AmountView amount,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label) {
    this.root = root;
    this.amount = amount;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View b() {
    return root;
  }
}
