/*
 * Describes one coupon row for a flexible list adapter: the adapter compares its constructor
 * values to match old and new rows, and it inflates item_coupon_ui into a CouponItemBinding that
 * is wrapped in a CouponItemViewHolder. inflateBinding must return a CouponItemBinding, because
 * createBindingViewHolder casts whatever binding it receives to that type. Inflation stops with a
 * NullPointerException naming the first expected view id that the layout lacks.
 */
package ui.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.coupon4.CouponItemViewHolder
import app.ui.binding.CouponItemBinding
import com.welteza.app.bet.R
import com.welteza.app.model.BackgroundType
import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.CouponType
import com.welteza.app.uiCore.widget.TintableImageView
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem

/**
 * An immutable snapshot of a row's display state; every constructor value takes part in
 * isSameItem, while isContentSame looks only at id.
 */
class CouponItem2(
    val id: String,
    val isHighlighted: Boolean,
    val couponType: CouponType,
    val isEditable: Boolean,
    val isExpanded: Boolean,
    val backgroundType: BackgroundType,
    val couponItemState: CouponItemState,
    val coefficientsChanges: CoefficientsChanges,
    val isStakeChanged: Boolean,
    val isCoefficientChanged: Boolean,
) : ViewBindingItem<ViewBinding>() {

    /**
     * Matches only when id and every other field are equal.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // An item of any other FlexibleItem type never matches, so a row can only equal another
        // CouponItem2.
        return when (otherItem) {
            is CouponItem2 -> {
                otherItem.id == id &&
                        otherItem.isHighlighted == isHighlighted &&
                        otherItem.couponType == couponType &&
                        otherItem.isEditable == isEditable &&
                        otherItem.isExpanded == isExpanded &&
                        otherItem.backgroundType == backgroundType &&
                        otherItem.couponItemState == couponItemState &&
                        otherItem.coefficientsChanges == coefficientsChanges &&
                        otherItem.isStakeChanged == isStakeChanged &&
                        otherItem.isCoefficientChanged == isCoefficientChanged
            }

            else -> false
        }
    }

    /**
     * Two rows with the same id but, say, different isExpanded values return true here yet false
     * from isSameItem.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is CouponItem2 -> otherItem.id == id
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // attachToRoot is false, so the view comes back unattached and parent only supplies layout
        // params.
        val rootView = inflater.inflate(R.layout.item_coupon_ui, parent, false)

        // Views are looked up in order; the id of the first missing one is reported below.
        var missingId = R.id.adding_progress_bar
        // run is inline, so the return at the end of this block exits inflateBinding with the
        // binding, while return@run only leaves the block and falls through to the error below.
        run {
            // findChildViewById yields null for an absent id, and the elvis jump leaves missingId
            // on that id; if match_name_text_view were absent, missingId would still hold
            // R.id.match_name_text_view when the block ends.
            val addingProgressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.adding_progress_bar) ?: return@run
            missingId = R.id.constraint_button
            val constraintButton = ViewBindings.findChildViewById<View>(rootView, R.id.constraint_button) ?: return@run
            missingId = R.id.constraint_image_view
            val constraintImageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.constraint_image_view) ?: return@run
            missingId = R.id.constraint_text_view
            val constraintTextView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.constraint_text_view) ?: return@run
            missingId = R.id.current_stake_value_text_view
            val currentStakeValueTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.current_stake_value_text_view) ?: return@run
            missingId = R.id.extra_condition_image_view
            val extraConditionImageView =
                ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.extra_condition_image_view) ?: return@run
            missingId = R.id.extra_condition_text_view
            val extraConditionTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.extra_condition_text_view) ?: return@run
            // Required to be present, but not part of the binding.
            missingId = R.id.help_bottom_view
            ViewBindings.findChildViewById<View>(rootView, R.id.help_bottom_view) ?: return@run
            missingId = R.id.match_date_text_view
            val matchDateTextView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.match_date_text_view) ?: return@run
            missingId = R.id.match_name_text_view
            val matchNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.match_name_text_view) ?: return@run
            missingId = R.id.previous_stake_value_text_view
            val previousStakeValueTextView =
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.previous_stake_value_text_view) ?: return@run
            missingId = R.id.remove_button
            val removeButton = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.remove_button) ?: return@run
            missingId = R.id.remove_progress_bar
            val removeProgressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.remove_progress_bar) ?: return@run
            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // throws ClassCastException instead of the missing-view error, and missingId is not
            // updated for it.
            val rootLayout = rootView as ConstraintLayout
            missingId = R.id.special_view
            val specialView = ViewBindings.findChildViewById<View>(rootView, R.id.special_view) ?: return@run
            missingId = R.id.sport_image_view
            val sportImageView = ViewBindings.findChildViewById<TintableImageView>(rootView, R.id.sport_image_view) ?: return@run
            missingId = R.id.stake_name_text_view
            val stakeNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.stake_name_text_view) ?: return@run

            // rootLayout is passed twice, as the first argument and again in the position after
            // removeProgressBar.
            return CouponItemBinding(
                rootLayout,
                addingProgressBar,
                constraintButton,
                constraintImageView,
                constraintTextView,
                currentStakeValueTextView,
                extraConditionImageView,
                extraConditionTextView,
                matchDateTextView,
                matchNameTextView,
                previousStakeValueTextView,
                removeButton,
                removeProgressBar,
                rootLayout,
                specialView,
                sportImageView,
                stakeNameTextView
            )
        }
        // Only reached after an early return@run; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The cast succeeds only for bindings produced by inflateBinding above; any other ViewBinding
     * type throws ClassCastException.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return CouponItemViewHolder(binding as CouponItemBinding)
    }
}
