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

/** View binding of layout/item_search_query_header.xml. */
public final class ItemSearchQueryHeaderBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  public ItemSearchQueryHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static ItemSearchQueryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_search_query_header, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ItemSearchQueryHeaderBinding bind(@NonNull View rootView) {

    return new ItemSearchQueryHeaderBinding((FrameLayout) rootView);
  }
}
