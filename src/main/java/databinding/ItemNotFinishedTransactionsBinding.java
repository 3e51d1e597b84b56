/*
 * Wraps a row rooted in a CustomRecyclerView. The caller passes that root and a recyclerView of
 * the same type, both stored as given, and getRoot returns rootView.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.CustomRecyclerView;

/** View binding of the layout that NotFinishedTransactionsItem binds. */
public final class ItemNotFinishedTransactionsBinding implements ViewBinding {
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
  public View getRoot() {
    return rootView;
  }
}
