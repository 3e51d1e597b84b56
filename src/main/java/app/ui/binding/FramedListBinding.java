/*
 * Binds a list layout with a FrameLayout root. inflate() builds the tree from
 * R.layout.framed_list, attaches it if asked and then passes the root to bind(). bind() casts the
 * root and looks up the footer frame and the RecyclerView by id. Code that already holds an
 * inflated tree can call bind() directly.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FramedListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final FrameLayout footerFrame;

    /**
     * The argument order is frameRoot, footerFrame, itemList. Both frames are FrameLayout, so
     * exchanging them compiles and changes what getRoot() returns.
     */
    public FramedListBinding(@NonNull FrameLayout frameRoot, @NonNull FrameLayout footerFrame,
                             @NonNull RecyclerView itemList) {
        this.frameRoot = frameRoot;
        this.itemList = itemList;
        this.footerFrame = footerFrame;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return frameRoot;
    }

    @NonNull
    public static FramedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, the inflater can take layout parameters from parent without
        // adding the view; the add happens explicitly below.
        View rootView = inflater.inflate(R.layout.framed_list, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FramedListBinding bind(@NonNull View rootView) {
        // Each cast throws ClassCastException if the view has another type. The lookups are passed
        // in the constructor's frameRoot, footerFrame, itemList order.
        return new FramedListBinding((FrameLayout) rootView,
                (FrameLayout) Views.required(rootView, R.id.footer_frame),
                (RecyclerView) Views.required(rootView, R.id.item_list));
    }
}
