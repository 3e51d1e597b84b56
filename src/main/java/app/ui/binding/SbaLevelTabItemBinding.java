/*
 * Binds a level tab item. inflate builds the layout, and bind looks up nine children through
 * Views.required and wraps them with the FrameLayout root. The fields hold two level texts, three
 * progress views, a division center view, a division image with a Lottie counterpart, and a
 * LinearLayout container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.bet.R;

/** View binding of layout/sba_level_tab_item.xml. */
public final class SbaLevelTabItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final AppCompatTextView levelTextView;
  @NonNull
  public final View leftProgressView;
  @NonNull
  public final View rightProgressView;
  @NonNull
  public final View levelDivisionCenterView;
  @NonNull
  public final AppCompatImageView levelDivisionImageView;
  @NonNull
  public final LottieAnimationView levelDivisionLottieView;
  @NonNull
  public final LinearLayout levelContainer;
  @NonNull
  public final AppCompatTextView leftLevelTextView;
  /**
   * Like leftProgressView, rightProgressView and levelDivisionCenterView, this is a plain View, so
   * bind passes it without a cast.
   */
  @NonNull
  public final View leftRightProgressView;

  /**
   * The constructor only stores references, with parameters in field order. The four plain View
   * parameters share one type, so swapping any two of them compiles and binds the wrong views.
   */
  public SbaLevelTabItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView levelTextView,
      @NonNull View leftProgressView, @NonNull View rightProgressView,
      @NonNull View levelDivisionCenterView, @NonNull AppCompatImageView levelDivisionImageView,
      @NonNull LottieAnimationView levelDivisionLottieView, @NonNull LinearLayout levelContainer,
      @NonNull AppCompatTextView leftLevelTextView, @NonNull View leftRightProgressView) {
    this.rootView = rootView;
    this.levelTextView = levelTextView;
    this.leftProgressView = leftProgressView;
    this.rightProgressView = rightProgressView;
    this.levelDivisionCenterView = levelDivisionCenterView;
    this.levelDivisionImageView = levelDivisionImageView;
    this.levelDivisionLottieView = levelDivisionLottieView;
    this.levelContainer = levelContainer;
    this.leftLevelTextView = leftLevelTextView;
    this.leftRightProgressView = leftRightProgressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SbaLevelTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching and added to parent only when asked. A null parent
    // with attachToParent set to true throws at addView.
    View rootView = inflater.inflate(R.layout.sba_level_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static SbaLevelTabItemBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right, so the first missing id in this list is the
    // one reported, by the NullPointerException from Views.required. A child of the wrong type
    // fails its cast with ClassCastException instead, and the root must be a FrameLayout.
    return new SbaLevelTabItemBinding((FrameLayout) rootView,
        (AppCompatTextView) Views.required(rootView, R.id.levelTextView),
        Views.required(rootView, R.id.leftProgressView),
        Views.required(rootView, R.id.rightProgressView),
        Views.required(rootView, R.id.levelDivisionCenterView),
        (AppCompatImageView) Views.required(rootView, R.id.levelDivisionImageView),
        (LottieAnimationView) Views.required(rootView, R.id.levelDivisionLottieView),
        (LinearLayout) Views.required(rootView, R.id.levelContainer),
        (AppCompatTextView) Views.required(rootView, R.id.leftLevelTextView),
        Views.required(rootView, R.id.leftRightProgressView));
  }
}
