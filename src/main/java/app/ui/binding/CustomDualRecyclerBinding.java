package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.CustomRecyclerView;


public final class CustomDualRecyclerBinding implements ViewBinding {
    @NonNull
    public final CustomRecyclerView rootView;

    @NonNull
    public final CustomRecyclerView secondaryRecyclerView;

    /**
     * Both arguments are CustomRecyclerView; the first becomes the root returned by getRoot(), so their
     * order must be kept.
     */
    public CustomDualRecyclerBinding(@NonNull CustomRecyclerView rootView,
            @NonNull CustomRecyclerView secondaryRecyclerView) {
        this.rootView = rootView;
        this.secondaryRecyclerView = secondaryRecyclerView;
    }

    @Override

    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
