/*
 * Binds a screen whose SwipeRefreshLayout root holds text views, an image, a circular progress
 * indicator, a NestedScrollView, a second SwipeRefreshLayout, and a TabLayout with a ViewPager2.
 * bind is the entry point. It takes an already inflated root and gets fourteen child views by id
 * through Views.required. It casts each to its widget type and passes them, after the root, to the
 * constructor in one fixed order. Fields are final, so a binding stays tied to the view tree it
 * was built from.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class TabbedRefreshBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * refreshLayout is found by its own id and kept in a separate field from rootView; listeners set
   * on one reach the other only if both references hold the same view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public TabbedRefreshBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView footerText,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView hintText,
      @NonNull NestedScrollView contentScroll, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.progressIndicator = progressIndicator;
    this.actionText = actionText;
    this.hintText = hintText;
    this.contentScroll = contentScroll;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedRefreshBinding bind(@NonNull View rootView) {
    // The root cast throws ClassCastException if the top view is not a SwipeRefreshLayout, and
    // each child cast does the same for its widget type. Eight children share AppCompatTextView,
    // so the argument order here must match the constructor's parameter order, or fields quietly
    // point at the wrong text.
    return new TabbedRefreshBinding((SwipeRefreshLayout) rootView,
        (AppCompatImageView) Views.required(rootView, R.id.icon_image),
        (AppCompatTextView) Views.required(rootView, R.id.title_text),
        (AppCompatTextView) Views.required(rootView, R.id.subtitle_text),
        (AppCompatTextView) Views.required(rootView, R.id.value_text),
        (AppCompatTextView) Views.required(rootView, R.id.label_text),
        (AppCompatTextView) Views.required(rootView, R.id.caption_text),
        (AppCompatTextView) Views.required(rootView, R.id.footer_text),
        (CircularProgressIndicator) Views.required(rootView, R.id.progress_indicator),
        (AppCompatTextView) Views.required(rootView, R.id.action_text),
        (AppCompatTextView) Views.required(rootView, R.id.hint_text),
        (NestedScrollView) Views.required(rootView, R.id.content_scroll),
        (SwipeRefreshLayout) Views.required(rootView, R.id.refresh_layout),
        (TabLayout) Views.required(rootView, R.id.tab_layout),
        (ViewPager2) Views.required(rootView, R.id.view_pager));
  }
}
