/*
 * Binds the splash layout: inflate builds the view tree, and bind finds the progress bar and the
 * splash image in it. When a view is absent, bind fails with the name of the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

/** View binding of layout/activity_splash.xml. */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView splashImageView;

  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ImageView splashImageView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.splashImageView = splashImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false, then adds the root itself when asked, so the parent's
    // layout params still apply.
    View rootView = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id always holds the lookup being tried. If the progress bar is found but splash_image_view
    // is not, the message names splash_image_view.
    int id = R.id.progress_bar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar != null) {
      id = R.id.splash_image_view;
      ImageView splashImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashImageView != null) {
        // The root must be a FrameLayout; any other root type fails this cast.
        return new ActivitySplashBinding((FrameLayout) rootView, progressBar, splashImageView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
