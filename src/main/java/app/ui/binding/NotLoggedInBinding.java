/*
 * Binds a not-logged-in layout rooted in a ConstraintLayout. bind checks that a logo image, a
 * login button and a register button exist under the root, then keeps only the root. The children
 * are checked but not exposed as fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;

import androidx.viewbinding.ViewBinding;

public final class NotLoggedInBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public NotLoggedInBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotLoggedInBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // whose lookup failed.
        int id;
        // Each lookup that returns null breaks out of this block, and the method returns only when
        // all three are found.
        missingId: {
            id = R.id.app_logo_not_logged_image_view;
            AppCompatImageView app_logo_not_logged_image_view = ViewBindings.findChildViewById(rootView, id);
            if (app_logo_not_logged_image_view == null) {
                break missingId;
            }

            id = R.id.login_button;
            AppCompatTextView login_button = ViewBindings.findChildViewById(rootView, id);
            if (login_button == null) {
                break missingId;
            }

            id = R.id.register_button;
            AppCompatTextView register_button = ViewBindings.findChildViewById(rootView, id);
            if (register_button == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout. The children found above
            // are not kept.
            return new NotLoggedInBinding((ConstraintLayout) rootView);
        }
        // getResourceName turns the failing integer id into its resource name, so the exception
        // message names the missing view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
