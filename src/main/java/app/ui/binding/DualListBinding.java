package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The root is itself a RecyclerView.
 */
public final class DualListBinding implements j2.a_2 {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView secondList;

    /**
     * Both arguments are RecyclerView. The first is rootView, which b() returns.
     */
    public DualListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView firstList) {
        this.rootView = rootView;
        this.secondList = firstList;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

}
