/*
 * Binds the events dialog layout: inflate creates its views, and bind gathers the close button,
 * the events list and the number and date texts into one binding under the FrameLayout root.
 */
package com.welteza.app.bet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/dialog_dalva_za_events.xml. */
public final class DialogDalvaZaEventsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull public final View closeButton;
  @NonNull public final RecyclerView eventsRecyclerView;
  @NonNull public final TextView numberTextView;
  @NonNull public final TextView dateTextView;

  public DialogDalvaZaEventsBinding(@NonNull FrameLayout rootView, @NonNull View closeButton,
      @NonNull RecyclerView eventsRecyclerView, @NonNull TextView numberTextView,
      @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.eventsRecyclerView = eventsRecyclerView;
    this.numberTextView = numberTextView;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDalvaZaEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters here; the root is added to it only when
    // attachToParent is set, which then needs a parent.
    View rootView = inflater.inflate(R.layout.dialog_dalva_za_events, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static DialogDalvaZaEventsBinding bind(@NonNull View rootView) {

    // Each child is looked up by ID with ViewBindings.findChildViewById and passed straight to the
    // constructor in its parameter order, each result typed by the parameter it fills; the root
    // cast requires a FrameLayout.
    return new DialogDalvaZaEventsBinding((FrameLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.close_button), ViewBindings.findChildViewById(rootView, R.id.events_recycler_view),
        ViewBindings.findChildViewById(rootView, R.id.number_text_view), ViewBindings.findChildViewById(rootView, R.id.date_text_view));
  }
}
