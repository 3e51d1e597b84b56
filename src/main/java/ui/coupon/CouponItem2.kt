package ui.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.coupon4.CouponItemViewHolder
import app.ui.binding.CouponItemBinding
import com.welteza.app.bet.R
import com.welteza.app.model.BackgroundType
import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.CouponType
import com.welteza.app.uiCore.widget.TintableImageView
import com.onesignal.g3_2
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem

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
     * Matches on id alone, so two items with one id but different state still count as equal here.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is CouponItem2 -> otherItem.id == id
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val rootView = inflater.inflate(R.layout.item_coupon_ui, parent, false)

        // Views are looked up in order; the id of the first missing one is reported below.
        var missingId = R.id.adding_progress_bar
        // run is inline, so the return at its end leaves inflateBinding with the binding. Each
        // return@run leaves only this block, after a lookup yields null, and falls through to the
        // throw with missingId naming that view.
        run {
            val addingProgressBar = g3_2.a(R.id.adding_progress_bar, rootView) as ProgressBar? ?: return@run
            missingId = R.id.constraint_button
            val constraintButton = g3_2.a(R.id.constraint_button, rootView) ?: return@run
            missingId = R.id.constraint_image_view
            val constraintImageView = g3_2.a(R.id.constraint_image_view, rootView) as AppCompatImageView? ?: return@run
            missingId = R.id.constraint_text_view
            val constraintTextView = g3_2.a(R.id.constraint_text_view, rootView) as AppCompatTextView? ?: return@run
            missingId = R.id.current_stake_value_text_view
            val currentStakeValueTextView =
                g3_2.a(R.id.current_stake_value_text_view, rootView) as AppCompatTextView? ?: return@run
            missingId = R.id.extra_condition_image_view
            val extraConditionImageView =
                g3_2.a(R.id.extra_condition_image_view, rootView) as AppCompatImageView? ?: return@run
            missingId = R.id.extra_condition_text_view
            val extraConditionTextView =
                g3_2.a(R.id.extra_condition_text_view, rootView) as AppCompatTextView? ?: return@run
            // Required to be present, but not part of the binding.
            missingId = R.id.help_bottom_view
            g3_2.a(R.id.help_bottom_view, rootView) ?: return@run
            missingId = R.id.match_date_text_view
            val matchDateTextView = g3_2.a(R.id.match_date_text_view, rootView) as AppCompatTextView? ?: return@run
            missingId = R.id.match_name_text_view
            val matchNameTextView = g3_2.a(R.id.match_name_text_view, rootView) as AppCompatTextView? ?: return@run
            missingId = R.id.previous_stake_value_text_view
            val previousStakeValueTextView =
                g3_2.a(R.id.previous_stake_value_text_view, rootView) as AppCompatTextView? ?: return@run
            missingId = R.id.remove_button
            val removeButton = g3_2.a(R.id.remove_button, rootView) as AppCompatImageView? ?: return@run
            missingId = R.id.remove_progress_bar
            val removeProgressBar = g3_2.a(R.id.remove_progress_bar, rootView) as ProgressBar? ?: return@run
            // rootView must be a ConstraintLayout or this throws ClassCastException. This check
            // comes after remove_progress_bar and is not reported through missingId.
            val rootLayout = rootView as ConstraintLayout
            missingId = R.id.special_view
            val specialView = g3_2.a(R.id.special_view, rootView) ?: return@run
            missingId = R.id.sport_image_view
            val sportImageView = g3_2.a(R.id.sport_image_view, rootView) as TintableImageView? ?: return@run
            missingId = R.id.stake_name_text_view
            val stakeNameTextView = g3_2.a(R.id.stake_name_text_view, rootView) as AppCompatTextView? ?: return@run

            // rootLayout fills both the first and the fourteenth parameter.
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
        // Reached only when a lookup gave null. getResourceName turns missingId into its full
        // package:type/entry form for the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return CouponItemViewHolder(binding as CouponItemBinding)
    }
}
