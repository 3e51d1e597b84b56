package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.welteza.app.uiCore.CustomRecyclerView;

import j2.a_2;

public final class CustomDualRecyclerBinding implements a_2 {
    @NonNull
    public final CustomRecyclerView rootView;

    @NonNull
    public final CustomRecyclerView secondaryRecyclerView;

    /**
     * Both arguments are CustomRecyclerView; the first becomes the root returned by b(), so their
     * order must be kept.
     */
    public CustomDualRecyclerBinding(@NonNull CustomRecyclerView rootView,
            @NonNull CustomRecyclerView secondaryRecyclerView) {
        this.rootView = rootView;
        this.secondaryRecyclerView = secondaryRecyclerView;
    }

    @Override

    @NonNull
    public final View b() {
        return rootView;
    }

}
