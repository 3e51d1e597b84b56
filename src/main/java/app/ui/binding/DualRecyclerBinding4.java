package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.welteza.app.uiCore.CustomRecyclerView;

import j2.a_2;

public final class DualRecyclerBinding4 implements a_2 {
    @NonNull
    public final CustomRecyclerView rootView;

    @NonNull
    public final CustomRecyclerView secondRecycler;

    /**
     * Both arguments are CustomRecyclerView, so swapping them compiles, and b() then returns
     * secondRecycler's view.
     */
    public DualRecyclerBinding4(@NonNull CustomRecyclerView rootView,
            @NonNull CustomRecyclerView secondRecycler) {
        this.rootView = rootView;
        this.secondRecycler = secondRecycler;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }
}
