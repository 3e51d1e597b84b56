/*
 * Holds a filter screen made of eight radio options. Each option pairs a ConstraintLayout with its
 * AppCompatRadioButton. The screen also has three HorizontalScrollViews, a title, a divider and a
 * toolbar container, all under a FrameLayout root. Every field is final and set only by the
 * constructor, which takes the 23 views in one fixed order. Nothing in this class links the radio
 * buttons to each other or reacts to a choice; it only keeps the references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout firstOption;

  @NonNull
  public final AppCompatRadioButton firstRadio;

  @NonNull
  public final ConstraintLayout secondOption;

  @NonNull
  public final AppCompatRadioButton secondRadio;

  @NonNull
  public final HorizontalScrollView firstScroll;

  @NonNull
  public final ConstraintLayout thirdOption;

  @NonNull
  public final AppCompatRadioButton thirdRadio;

  @NonNull
  public final ConstraintLayout fourthOption;

  @NonNull
  public final AppCompatRadioButton fourthRadio;

  @NonNull
  public final ConstraintLayout fifthOption;

  @NonNull
  public final AppCompatRadioButton fifthRadio;

  @NonNull
  public final HorizontalScrollView secondScroll;

  @NonNull
  public final ConstraintLayout sixthOption;

  @NonNull
  public final AppCompatRadioButton sixthRadio;

  @NonNull
  public final HorizontalScrollView thirdScroll;

  @NonNull
  public final ConstraintLayout seventhOption;

  @NonNull
  public final AppCompatRadioButton seventhRadio;

  @NonNull
  public final ConstraintLayout eighthOption;

  @NonNull
  public final AppCompatRadioButton eighthRadio;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Each option container comes directly before its radio button, and the three scroll views sit
   * after the second, fifth and sixth radio. All containers share one type and all radios another,
   * so a shifted argument still compiles; keep this order when adding or moving options.
   */
  public RadioFilterBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout firstOption,
      @NonNull AppCompatRadioButton firstRadio, @NonNull ConstraintLayout secondOption,
      @NonNull AppCompatRadioButton secondRadio, @NonNull HorizontalScrollView firstScroll,
      @NonNull ConstraintLayout thirdOption, @NonNull AppCompatRadioButton thirdRadio,
      @NonNull ConstraintLayout fourthOption, @NonNull AppCompatRadioButton fourthRadio,
      @NonNull ConstraintLayout fifthOption, @NonNull AppCompatRadioButton fifthRadio,
      @NonNull HorizontalScrollView secondScroll, @NonNull ConstraintLayout sixthOption,
      @NonNull AppCompatRadioButton sixthRadio, @NonNull HorizontalScrollView thirdScroll,
      @NonNull ConstraintLayout seventhOption, @NonNull AppCompatRadioButton seventhRadio,
      @NonNull ConstraintLayout eighthOption, @NonNull AppCompatRadioButton eighthRadio,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.firstOption = firstOption;
    this.firstRadio = firstRadio;
    this.secondOption = secondOption;
    this.secondRadio = secondRadio;
    this.firstScroll = firstScroll;
    this.thirdOption = thirdOption;
    this.thirdRadio = thirdRadio;
    this.fourthOption = fourthOption;
    this.fourthRadio = fourthRadio;
    this.fifthOption = fifthOption;
    this.fifthRadio = fifthRadio;
    this.secondScroll = secondScroll;
    this.sixthOption = sixthOption;
    this.sixthRadio = sixthRadio;
    this.thirdScroll = thirdScroll;
    this.seventhOption = seventhOption;
    this.seventhRadio = seventhRadio;
    this.eighthOption = eighthOption;
    this.eighthRadio = eighthRadio;
    // The last parameter is named root but is stored as toolbarContainer, and it is kept apart
    // from rootView, which getRoot returns.
    this.toolbarContainer = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
