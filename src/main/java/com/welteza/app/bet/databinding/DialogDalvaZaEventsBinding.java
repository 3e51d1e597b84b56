package com.welteza.app.bet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.onesignal.g3_2;
import com.welteza.app.bet.R;
import j2.a_2;

/** View binding of layout/dialog_dalva_za_events.xml. */
public final class DialogDalvaZaEventsBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  public DialogDalvaZaEventsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static DialogDalvaZaEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_dalva_za_events, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogDalvaZaEventsBinding bind(@NonNull View rootView) {

    return new DialogDalvaZaEventsBinding((FrameLayout) rootView);
  }
}
