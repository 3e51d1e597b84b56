/*
 * Binds an inflated view holding three stake columns, left, middle and right, each built from the
 * same six views: a background, a lock icon, a name text, a progress bar, a value background and a
 * value text. The static bind method looks up these eighteen children by id in a fixed order,
 * inside a labeled block that it leaves at the first missing one. A full set reaches the
 * constructor, and a gap ends in an exception that names the missing id. getRoot returns the root
 * passed to bind, which is kept as a plain View and never cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;
import com.welteza.app.bet.R;
import androidx.viewbinding.ViewBinding;

public final class StakeRowsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Left column, six fields; the two backgrounds are both plain View, so leftBackground and
     * leftValueBackground can be passed in each other's place and still compile.
     */
    @NonNull
    public final View leftBackground;

    @NonNull
    public final AppCompatImageView leftLockIcon;

    @NonNull
    public final AppCompatTextView leftName;

    @NonNull
    public final ProgressBar leftProgress;

    @NonNull
    public final View leftValueBackground;

    @NonNull
    public final AppCompatTextView leftValue;

    /**
     * Middle column, with the same six roles and types as the left.
     */
    @NonNull
    public final View middleBackground;

    @NonNull
    public final AppCompatImageView middleLockIcon;

    @NonNull
    public final AppCompatTextView middleName;

    @NonNull
    public final ProgressBar middleProgress;

    @NonNull
    public final View middleValueBackground;

    @NonNull
    public final AppCompatTextView middleValue;

    /**
     * Right column, with the same six roles and types as the left and middle.
     */
    @NonNull
    public final View rightBackground;

    @NonNull
    public final AppCompatImageView rightLockIcon;

    @NonNull
    public final AppCompatTextView rightName;

    @NonNull
    public final ProgressBar rightProgress;

    @NonNull
    public final View rightValueBackground;

    @NonNull
    public final AppCompatTextView rightValue;

    /**
     * Parameters run root first, then the left, middle and right columns, each in the order
     * background, lock icon, name, progress, value background, value; bind passes them in exactly
     * this order.
     */
    public StakeRowsBinding(@NonNull View rootView, @NonNull View leftBackground,
                             @NonNull AppCompatImageView leftLockIcon,
                             @NonNull AppCompatTextView leftName, @NonNull ProgressBar leftProgress,
                             @NonNull View leftValueBackground,
                             @NonNull AppCompatTextView leftValue, @NonNull View middleBackground,
                             @NonNull AppCompatImageView middleLockIcon,
                             @NonNull AppCompatTextView middleName,
                             @NonNull ProgressBar middleProgress,
                             @NonNull View middleValueBackground,
                             @NonNull AppCompatTextView middleValue, @NonNull View rightBackground,
                             @NonNull AppCompatImageView rightLockIcon,
                             @NonNull AppCompatTextView rightName, @NonNull ProgressBar rightProgress,
                             @NonNull View rightValueBackground,
                             @NonNull AppCompatTextView rightValue) {
        this.rootView = rootView;
        this.leftBackground = leftBackground;
        this.leftLockIcon = leftLockIcon;
        this.leftName = leftName;
        this.leftProgress = leftProgress;
        this.leftValueBackground = leftValueBackground;
        this.leftValue = leftValue;
        this.middleBackground = middleBackground;
        this.middleLockIcon = middleLockIcon;
        this.middleName = middleName;
        this.middleProgress = middleProgress;
        this.middleValueBackground = middleValueBackground;
        this.middleValue = middleValue;
        this.rightBackground = rightBackground;
        this.rightLockIcon = rightLockIcon;
        this.rightName = rightName;
        this.rightProgress = rightProgress;
        this.rightValueBackground = rightValueBackground;
        this.rightValue = rightValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    @NonNull
    public static StakeRowsBinding bind(@NonNull View rootView) {
        // id is declared outside the block and overwritten before each lookup, so after a break it
        // still holds the id that failed.
        int id;
        // The labeled block is the single exit for every failed lookup: break skips the return and
        // falls through to the exception below.
        missingId: {
            id = R.id.left_stake_background_view;
            // ViewBindings.findChildViewById returns null when the root has no descendant with
            // this id, and that null is the only failure checked here.
            View leftBackground = ViewBindings.findChildViewById(rootView, id);
            if (leftBackground == null) {
                break missingId;
            }

            id = R.id.left_stake_lock_image_view;
            AppCompatImageView leftLockIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftLockIcon == null) {
                break missingId;
            }

            id = R.id.left_stake_name_text_view;
            AppCompatTextView leftName = ViewBindings.findChildViewById(rootView, id);
            if (leftName == null) {
                break missingId;
            }

            // Lookups run in this fixed order, which decides what is reported: if the left name
            // text is found but no left progress bar exists, id equals
            // R.id.left_stake_progress_bar at the break, and the middle and right columns are
            // never searched.
            id = R.id.left_stake_progress_bar;
            ProgressBar leftProgress = ViewBindings.findChildViewById(rootView, id);
            if (leftProgress == null) {
                break missingId;
            }

            id = R.id.left_stake_value_background_view;
            View leftValueBackground = ViewBindings.findChildViewById(rootView, id);
            if (leftValueBackground == null) {
                break missingId;
            }

            id = R.id.left_stake_value_text_view;
            AppCompatTextView leftValue = ViewBindings.findChildViewById(rootView, id);
            if (leftValue == null) {
                break missingId;
            }

            // The middle column repeats the left column's six lookups with middle_ ids.
            id = R.id.middle_stake_background_view;
            View middleBackground = ViewBindings.findChildViewById(rootView, id);
            if (middleBackground == null) {
                break missingId;
            }

            id = R.id.middle_stake_lock_image_view;
            AppCompatImageView middleLockIcon = ViewBindings.findChildViewById(rootView, id);
            if (middleLockIcon == null) {
                break missingId;
            }

            id = R.id.middle_stake_name_text_view;
            AppCompatTextView middleName = ViewBindings.findChildViewById(rootView, id);
            if (middleName == null) {
                break missingId;
            }

            id = R.id.middle_stake_progress_bar;
            ProgressBar middleProgress = ViewBindings.findChildViewById(rootView, id);
            if (middleProgress == null) {
                break missingId;
            }

            id = R.id.middle_stake_value_background_view;
            View middleValueBackground = ViewBindings.findChildViewById(rootView, id);
            if (middleValueBackground == null) {
                break missingId;
            }

            id = R.id.middle_stake_value_text_view;
            AppCompatTextView middleValue = ViewBindings.findChildViewById(rootView, id);
            if (middleValue == null) {
                break missingId;
            }

            // The right column follows with right_ ids, ending at the value text.
            id = R.id.right_stake_background_view;
            View rightBackground = ViewBindings.findChildViewById(rootView, id);
            if (rightBackground == null) {
                break missingId;
            }

            id = R.id.right_stake_lock_image_view;
            AppCompatImageView rightLockIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightLockIcon == null) {
                break missingId;
            }

            id = R.id.right_stake_name_text_view;
            AppCompatTextView rightName = ViewBindings.findChildViewById(rootView, id);
            if (rightName == null) {
                break missingId;
            }

            id = R.id.right_stake_progress_bar;
            ProgressBar rightProgress = ViewBindings.findChildViewById(rootView, id);
            if (rightProgress == null) {
                break missingId;
            }

            id = R.id.right_stake_value_background_view;
            View rightValueBackground = ViewBindings.findChildViewById(rootView, id);
            if (rightValueBackground == null) {
                break missingId;
            }

            id = R.id.right_stake_value_text_view;
            AppCompatTextView rightValue = ViewBindings.findChildViewById(rootView, id);
            if (rightValue == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the root is passed through as the
            // plain View received.
            return new StakeRowsBinding(rootView, leftBackground, leftLockIcon, leftName, leftProgress, leftValueBackground, leftValue, middleBackground, middleLockIcon, middleName, middleProgress, middleValueBackground, middleValue, rightBackground, rightLockIcon, rightName, rightProgress, rightValueBackground, rightValue);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as NullPointerException with that name appended, ending in
        // id/left_stake_progress_bar in the example above; callers never get a partly bound
        // result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
