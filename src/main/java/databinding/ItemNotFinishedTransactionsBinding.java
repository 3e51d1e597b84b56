package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import com.welteza.app.uiCore.CustomRecyclerView;
import j2.a_2;

/** View binding of the layout that NotFinishedTransactionsItem binds. */
public final class ItemNotFinishedTransactionsBinding implements a_2 {
  @NonNull
  public final CustomRecyclerView rootView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  public ItemNotFinishedTransactionsBinding(@NonNull CustomRecyclerView rootView,
      @NonNull CustomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
