/*
 * Holds typed references to the views of one fast-bet component so callers can reach them without
 * repeated lookups. inflate builds the view tree from the layout, optionally adds it to the
 * parent, and passes the root to bind. bind casts the root to a FrameLayout and fetches each child
 * by ID within it, then passes them all to the constructor. Every field is final, so a binding
 * always points at the one tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welteza.app.bet.R;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/component_fast_bet.xml. */
public final class ComponentFastBetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final ImageView lightningImageView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView titleTextView;

  public ComponentFastBetBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout innerLayout, @NonNull ImageView lightningImageView,
      @NonNull ProgressBar loading, @NonNull LottieAnimationView lottie,
      @NonNull TextView messageTextView, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.innerLayout = innerLayout;
    this.lightningImageView = lightningImageView;
    this.loading = loading;
    this.lottie = lottie;
    this.messageTextView = messageTextView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same FrameLayout given to the constructor, which is the view a host adds to a
    // container or window.
    return rootView;
  }

  @NonNull
  public static ComponentFastBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still supplies layout
    // parameters. With false, inflate returns the layout's own root rather than the parent, which
    // is what bind needs to cast. Attaching explicitly afterwards gives the same tree either way.
    View rootView = inflater.inflate(R.layout.component_fast_bet, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ComponentFastBetBinding bind(@NonNull View rootView) {
    // The root must itself be a FrameLayout or this cast throws ClassCastException. Each child is
    // looked up by ID among the root's descendants, and the results are handed to the constructor
    // in parameter order.
    return new ComponentFastBetBinding((FrameLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.close_button),
        ViewBindings.findChildViewById(rootView, R.id.inner_layout),
        ViewBindings.findChildViewById(rootView, R.id.lightning_image_view),
        ViewBindings.findChildViewById(rootView, R.id.loading),
        ViewBindings.findChildViewById(rootView, R.id.lottie),
        ViewBindings.findChildViewById(rootView, R.id.message_text_view),
        ViewBindings.findChildViewById(rootView, R.id.progress_bar),
        ViewBindings.findChildViewById(rootView, R.id.title_text_view));
  }
}
