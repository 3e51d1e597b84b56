/*
 * Inflates the web screen layout and binds its views under a constraint-layout root. They are a
 * circular progress bar, an error view, a progress bar, a constraint Group for the success state,
 * a toolbar container and a WebView. inflate does the lookups itself in a labeled block and builds
 * the binding only when all six are found. There is no attach step, so the returned root is not
 * added to parent here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;
import com.welteza.app.uiCore.widget.errorView.ErrorView;
import androidx.viewbinding.ViewBinding;

public final class WebStatesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar circleProgress;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Group successGroup;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final WebView webView;

    /**
     * The two ProgressBar parameters, circleProgress and progressBar, share a type and can be
     * swapped without a compile error.
     */
    public WebStatesBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar circleProgress,
                             @NonNull ErrorView errorView, @NonNull ProgressBar progressBar,
                             @NonNull Group successGroup, @NonNull FrameLayout toolbarContainer,
                             @NonNull WebView webView) {
        this.rootView = rootView;
        this.circleProgress = circleProgress;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.successGroup = successGroup;
        this.toolbarContainer = toolbarContainer;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Inflates the layout and looks up every required child view; the first missing one is reported by its resource name.
    @NonNull
    public static WebStatesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // parent, which may be null, only supplies layout params; attachToRoot is false and
        // nothing later adds the view, so the caller must attach getRoot() itself.
        View root = inflater.inflate(R.layout.fragment_web_with_states, parent, false);
        // id is overwritten before every lookup so that, after a break, it names the child that
        // was missing.
        int id;
        missingId: {
            id = R.id.circle_progress_bar;
            ProgressBar circleProgress = ViewBindings.findChildViewById(root, id);
            if (circleProgress == null) {
                break missingId;
            }

            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(root, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast here, between lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException only after the first three children were found.
            ConstraintLayout rootLayout = (ConstraintLayout) root;

            id = R.id.success_state_group;
            Group successGroup = ViewBindings.findChildViewById(root, id);
            if (successGroup == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = ViewBindings.findChildViewById(root, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(root, id);
            if (webView == null) {
                break missingId;
            }

            return new WebStatesBinding(rootLayout, circleProgress, errorView, progressBar, successGroup, toolbarContainer, webView);
        }
        // If the success group is absent, for example, id is R.id.success_state_group at the
        // break, and the toolbar container and web view are never looked up.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
