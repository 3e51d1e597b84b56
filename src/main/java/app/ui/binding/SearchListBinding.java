/*
 * Inflates or binds the search_list layout and exposes its views through two sets of fields filled
 * by two constructors. inflate builds the tree and passes it to bind, which finds six children by
 * id and uses the first constructor, so a bound instance has rootLayout, resultList, queryField
 * and progressFrame null. The second constructor fills those four plus rootView and clearIcon, and
 * leaves searchInput, searchIcon, secondListView, listView and refreshLayout null.
 */
package app.ui.binding;

import com.welteza.app.bet.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final RecyclerView secondListView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final AppCompatEditText queryField;

    @NonNull
    public final FrameLayout progressFrame;

    /**
     * clearIcon and searchIcon share a type, as do secondListView and listView, so swapping either
     * pair compiles; bind passes them in this order.
     */
    public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView clearIcon,
            @NonNull AppCompatImageView searchIcon, @NonNull AppCompatEditText searchInput,
            @NonNull RecyclerView secondListView, @NonNull RecyclerView listView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.secondListView = secondListView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = null;
        this.resultList = null;
        this.queryField = null;
        this.progressFrame = null;
    }

    /**
     * The same ConstraintLayout becomes both rootLayout and rootView, so getRoot returns it
     * whichever constructor built the instance.
     */
    public SearchListBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView resultList, @NonNull AppCompatImageView clearIcon, @NonNull AppCompatEditText queryField, @NonNull FrameLayout progressFrame) {
        this.rootLayout = rootLayout;
        this.rootView = rootLayout;
        this.resultList = resultList;
        this.clearIcon = clearIcon;
        this.queryField = queryField;
        this.progressFrame = progressFrame;
        // Java requires every final field to be assigned in each constructor, hence these nulls;
        // code reading the first constructor's fields must know the instance came from here.
        this.searchInput = null;
        this.searchIcon = null;
        this.secondListView = null;
        this.listView = null;
        this.refreshLayout = null;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching waits for the check below, which needs
        // a non-null parent when attachToParent is true.
        View rootView = inflater.inflate(R.layout.search_list, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // Each lookup result is cast to its widget type, so a child of another class throws
        // ClassCastException, and the root must be a ConstraintLayout.
        return new SearchListBinding((ConstraintLayout) rootView,
                (AppCompatImageView) Views.required(rootView, R.id.clear_icon),
                (AppCompatImageView) Views.required(rootView, R.id.search_icon),
                (AppCompatEditText) Views.required(rootView, R.id.search_input),
                (RecyclerView) Views.required(rootView, R.id.second_list_view),
                (RecyclerView) Views.required(rootView, R.id.list_view),
                (SwipeRefreshLayout) Views.required(rootView, R.id.refresh_layout));
    }
}
