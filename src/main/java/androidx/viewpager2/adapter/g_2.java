/*
 * RecyclerView view holder whose item view is the FrameLayout passed in; its static field a is
 * fixed at 0.
 */
package androidx.viewpager2.adapter;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class g_2 extends RecyclerView.ViewHolder {
  public static final int a;

  static {
    a = 0;
  }

  public g_2(@NonNull FrameLayout frameLayout) {
    super(frameLayout);
  }
}
