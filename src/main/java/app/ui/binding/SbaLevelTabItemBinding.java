package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.onesignal.g3_2;
import com.welteza.app.bet.R;
import j2.a_2;

/** View binding of layout/sba_level_tab_item.xml. */
public final class SbaLevelTabItemBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  public SbaLevelTabItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static SbaLevelTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.sba_level_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static SbaLevelTabItemBinding bind(@NonNull View rootView) {

    return new SbaLevelTabItemBinding((FrameLayout) rootView);
  }
}
