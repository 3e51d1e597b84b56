/*
 * Binds the outgoing support call layout. inflate builds the view tree, and bind looks up each of
 * its 22 child views by id, stopping at the first that is absent and throwing with that id's
 * resource name. The fields cover the ten digit keys, the grid text, the end call card, and the
 * show and hide dialpad buttons. They also cover the speaker and mic buttons with their labels and
 * icons, the tone set text and the call state text. Once built, the binding only hands these
 * references out and holds no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/activity_support_outgoing_call.xml. */
public final class ActivitySupportOutgoingCallBinding implements ViewBinding {
  /**
   * The layout's root, checked only by the cast in bind; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * number0TextView through number9TextView are one field per digit key, bound from
   * number_0_text_view through number_9_text_view.
   */
  @NonNull
  public final AppCompatTextView number0TextView;

  @NonNull
  public final AppCompatTextView number1TextView;

  @NonNull
  public final AppCompatTextView number2TextView;

  @NonNull
  public final AppCompatTextView number3TextView;

  @NonNull
  public final AppCompatTextView number4TextView;

  @NonNull
  public final AppCompatTextView number5TextView;

  @NonNull
  public final AppCompatTextView number6TextView;

  @NonNull
  public final AppCompatTextView number7TextView;

  @NonNull
  public final AppCompatTextView number8TextView;

  @NonNull
  public final AppCompatTextView number9TextView;

  /**
   * Bound from grid_text_view and looked up right after the ten digits.
   */
  @NonNull
  public final AppCompatTextView gridTextView;

  @NonNull
  public final CardView endCallCardView;

  /**
   * The show field spells Dialpad and the hide field DialPad, matching their ids
   * show_dialpad_button and hide_dial_pad_button, so search for both spellings.
   */
  @NonNull
  public final AppCompatTextView showDialpadButton;

  @NonNull
  public final AppCompatTextView hideDialPadButton;

  /**
   * The speaker and mic buttons are LinearLayouts. Their labels and icons have fields of their
   * own, so they can change apart from the container.
   */
  @NonNull
  public final LinearLayout speakerOnButton;

  @NonNull
  public final LinearLayout micOffButton;

  @NonNull
  public final AppCompatTextView speakerOnButtonTextView;

  @NonNull
  public final AppCompatImageView speakerOnButtonImageView;

  @NonNull
  public final AppCompatTextView micOffButtonTextView;

  @NonNull
  public final AppCompatImageView micOffButtonImageView;

  @NonNull
  public final AppCompatTextView toneSetTextView;

  @NonNull
  public final AppCompatTextView callStateTextView;

  /**
   * Stores the 23 views in parameter order and checks no argument, so the order in which callers
   * pass them decides which field gets which view.
   */
  public ActivitySupportOutgoingCallBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView number0TextView,
      @NonNull AppCompatTextView number1TextView,
      @NonNull AppCompatTextView number2TextView,
      @NonNull AppCompatTextView number3TextView,
      @NonNull AppCompatTextView number4TextView,
      @NonNull AppCompatTextView number5TextView,
      @NonNull AppCompatTextView number6TextView,
      @NonNull AppCompatTextView number7TextView,
      @NonNull AppCompatTextView number8TextView,
      @NonNull AppCompatTextView number9TextView,
      @NonNull AppCompatTextView gridTextView,
      @NonNull CardView endCallCardView,
      @NonNull AppCompatTextView showDialpadButton,
      @NonNull AppCompatTextView hideDialPadButton,
      @NonNull LinearLayout speakerOnButton,
      @NonNull LinearLayout micOffButton,
      @NonNull AppCompatTextView speakerOnButtonTextView,
      @NonNull AppCompatImageView speakerOnButtonImageView,
      @NonNull AppCompatTextView micOffButtonTextView,
      @NonNull AppCompatImageView micOffButtonImageView,
      @NonNull AppCompatTextView toneSetTextView,
      @NonNull AppCompatTextView callStateTextView) {
    this.rootView = rootView;
    this.number0TextView = number0TextView;
    this.number1TextView = number1TextView;
    this.number2TextView = number2TextView;
    this.number3TextView = number3TextView;
    this.number4TextView = number4TextView;
    this.number5TextView = number5TextView;
    this.number6TextView = number6TextView;
    this.number7TextView = number7TextView;
    this.number8TextView = number8TextView;
    this.number9TextView = number9TextView;
    this.gridTextView = gridTextView;
    this.endCallCardView = endCallCardView;
    this.showDialpadButton = showDialpadButton;
    this.hideDialPadButton = hideDialPadButton;
    this.speakerOnButton = speakerOnButton;
    this.micOffButton = micOffButton;
    this.speakerOnButtonTextView = speakerOnButtonTextView;
    this.speakerOnButtonImageView = speakerOnButtonImageView;
    this.micOffButtonTextView = micOffButtonTextView;
    this.micOffButtonImageView = micOffButtonImageView;
    this.toneSetTextView = toneSetTextView;
    this.callStateTextView = callStateTextView;
  }

  /**
   * Returns the root FrameLayout as a plain View for ViewBinding users.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivitySupportOutgoingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportOutgoingCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards when asked, so parent layout params
    // apply and the lookups run on the same tree either way.
    View rootView = inflater.inflate(R.layout.activity_support_outgoing_call, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a parent, since the root is added to it.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ActivitySupportOutgoingCallBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so missing gets the id that failed.
    int id;
    // The lookups run in field order, so when several views are absent the first in this order is
    // reported. For example, with grid_text_view and tone_set_text_view both gone, the message
    // names grid_text_view.
    id = R.id.number_0_text_view;
    AppCompatTextView number0TextView = ViewBindings.findChildViewById(rootView, id);
    if (number0TextView == null) {
      // missing only throws, so this return never completes; it just ends bind at the first absent
      // view.
      return missing(rootView, id);
    }
    id = R.id.number_1_text_view;
    AppCompatTextView number1TextView = ViewBindings.findChildViewById(rootView, id);
    if (number1TextView == null) {
      return missing(rootView, id);
    }
    id = R.id.number_2_text_view;
    AppCompatTextView number2TextView = ViewBindings.findChildViewById(rootView, id);
    if (number2TextView == null) {
      return missing(rootView, id);
    }
    id = R.id.number_3_text_view;
    AppCompatTextView number3TextView = ViewBindings.findChildViewById(rootView, id);
    if (number3TextView == null) {
      return missing(rootView, id);
    }
    id = R.id.number_4_text_view;
    AppCompatTextView number4TextView = ViewBindings.findChildViewById(rootView, id);
    if (number4TextView == null) {
      return missing(rootView, id);
    }
    id = R.id.number_5_text_view;
    AppCompatTextView number5TextView = ViewBindings.findChildViewById(rootView, id);
    if (number5TextView == null) {
      return missing(rootView, id);
    }
    id = R.id.number_6_text_view;
    AppCompatTextView number6TextView = ViewBindings.findChildViewById(rootView, id);
    if (number6TextView == null) {
      return missing(rootView, id);
    }
    id = R.id.number_7_text_view;
    AppCompatTextView number7TextView = ViewBindings.findChildViewById(rootView, id);
    if (number7TextView == null) {
      return missing(rootView, id);
    }
    id = R.id.number_8_text_view;
    AppCompatTextView number8TextView = ViewBindings.findChildViewById(rootView, id);
    if (number8TextView == null) {
      return missing(rootView, id);
    }
    id = R.id.number_9_text_view;
    AppCompatTextView number9TextView = ViewBindings.findChildViewById(rootView, id);
    if (number9TextView == null) {
      return missing(rootView, id);
    }
    id = R.id.grid_text_view;
    AppCompatTextView gridTextView = ViewBindings.findChildViewById(rootView, id);
    if (gridTextView == null) {
      return missing(rootView, id);
    }
    // The found view is cast to CardView when assigned, so a view of another type under
    // end_call_card_view fails here with a ClassCastException rather than reaching missing.
    id = R.id.end_call_card_view;
    CardView endCallCardView = ViewBindings.findChildViewById(rootView, id);
    if (endCallCardView == null) {
      return missing(rootView, id);
    }
    id = R.id.show_dialpad_button;
    AppCompatTextView showDialpadButton = ViewBindings.findChildViewById(rootView, id);
    if (showDialpadButton == null) {
      return missing(rootView, id);
    }
    id = R.id.hide_dial_pad_button;
    AppCompatTextView hideDialPadButton = ViewBindings.findChildViewById(rootView, id);
    if (hideDialPadButton == null) {
      return missing(rootView, id);
    }
    // speaker_on_button and mic_off_button are looked up before their labels and icons, so an
    // absent container is reported ahead of its parts.
    id = R.id.speaker_on_button;
    LinearLayout speakerOnButton = ViewBindings.findChildViewById(rootView, id);
    if (speakerOnButton == null) {
      return missing(rootView, id);
    }
    id = R.id.mic_off_button;
    LinearLayout micOffButton = ViewBindings.findChildViewById(rootView, id);
    if (micOffButton == null) {
      return missing(rootView, id);
    }
    id = R.id.speaker_on_button_text_view;
    AppCompatTextView speakerOnButtonTextView = ViewBindings.findChildViewById(rootView, id);
    if (speakerOnButtonTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.speaker_on_button_image_view;
    AppCompatImageView speakerOnButtonImageView = ViewBindings.findChildViewById(rootView, id);
    if (speakerOnButtonImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.mic_off_button_text_view;
    AppCompatTextView micOffButtonTextView = ViewBindings.findChildViewById(rootView, id);
    if (micOffButtonTextView == null) {
      return missing(rootView, id);
    }
    id = R.id.mic_off_button_image_view;
    AppCompatImageView micOffButtonImageView = ViewBindings.findChildViewById(rootView, id);
    if (micOffButtonImageView == null) {
      return missing(rootView, id);
    }
    id = R.id.tone_set_text_view;
    AppCompatTextView toneSetTextView = ViewBindings.findChildViewById(rootView, id);
    if (toneSetTextView == null) {
      return missing(rootView, id);
    }
    // The last lookup; reaching the constructor below means all 22 views were found.
    id = R.id.call_state_text_view;
    AppCompatTextView callStateTextView = ViewBindings.findChildViewById(rootView, id);
    if (callStateTextView == null) {
      return missing(rootView, id);
    }
    // Arguments must follow the constructor's order. Many are AppCompatTextView, so a swap would
    // still compile but bind the wrong view.
    return new ActivitySupportOutgoingCallBinding((FrameLayout) rootView, number0TextView, number1TextView, number2TextView, number3TextView, number4TextView, number5TextView, number6TextView, number7TextView, number8TextView, number9TextView, gridTextView, endCallCardView, showDialpadButton, hideDialPadButton, speakerOnButton, micOffButton, speakerOnButtonTextView, speakerOnButtonImageView, micOffButtonTextView, micOffButtonImageView, toneSetTextView, callStateTextView);
  }

  /**
   * Declared to return the binding type so that callers can write return missing(...), though its
   * body only throws.
   */
  private static ActivitySupportOutgoingCallBinding missing(View rootView, int id) {
    // getResourceName gives the package:type/entry form, so the message shows which id was absent,
    // e.g. one ending in id/call_state_text_view.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
