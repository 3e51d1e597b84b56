/*
 * Lifecycle callback that waits for the view of one fragment to be created, then has the adapter
 * place that view into the given FrameLayout; it must be registered on a FragmentManager before
 * that view exists.
 */
package androidx.viewpager2.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class c_2 extends FragmentManager.FragmentLifecycleCallbacks {
  public final Fragment a;
  public final FrameLayout b;
  public final FragmentStateAdapter c;

  public c_2(FragmentStateAdapter adapter, Fragment fragment, FrameLayout layout) {
    this.c = adapter;
    this.a = fragment;
    this.b = layout;
  }

  @Override
  public final void onFragmentViewCreated(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @NonNull View view, Bundle savedInstanceState) {
    if (fragment == this.a) {
      // Unregistering first makes this a one-shot callback.
      fragmentManager.unregisterFragmentLifecycleCallbacks(this);
      this.c.addViewToContainer(view, this.b);
    }
  }
}
