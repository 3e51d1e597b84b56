/*
 * Base for stake holders. bindStake fills one stake's progress bar, value text and background,
 * colours the value by change direction, and turns long-click listening on or off. resetBundle
 * empties the same views when a stake is missing. Subclasses group each stake's views into a
 * StakeViews once and call these helpers from bind.
 */
package adapters

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.util.AndroidUtils
import app.uicore.LongClickHelper
import app.util.itemContext
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel
import com.welteza.app.model.applyStakeValueTextView
import com.welteza.app.model.getUiValue
import koin.KoinComponent

abstract class StakeViewHolder2<Item : FlexibleItem, VB : ViewBinding>(binding: VB) :
    FlexibleBindingViewHolder<Item, VB>(binding), KoinComponent {

    class StakeViews(
        val progressBar: ProgressBar,
        val valueTextView: AppCompatTextView,
        val valueBackgroundView: View,
        val lansaVoTouchListener: LongClickHelper
    )

    /**
     * Resolved once per holder, on first use, from the item's context, and then reused on every
     * bind.
     */
    protected val textColorUp by lazy {
        AndroidUtils.getColorStateList(itemContext, R.color.stake_value_text_up_color)
    }
    protected val textColorDown by lazy {
        AndroidUtils.getColorStateList(itemContext, R.color.stake_value_text_down_color)
    }
    protected val textColorDefault by lazy {
        AndroidUtils.getColorStateList(itemContext, R.attr.stakeValueTextColor)
    }

    protected fun bindStake(stakeViews: StakeViews, stake: StakeModel, changeDirection: ChangeDirection?) = with(stakeViews) {

        // The progress bar and the value text swap places. While progress is true the bar shows
        // and the value is INVISIBLE, so it keeps its space in the layout.
        progressBar.setVisibilityIfChanged(if (stake.progress) View.VISIBLE else View.INVISIBLE)

        valueTextView.apply {
            setTextIfChanged(stake.stake.coefficient.getUiValue())
            setEnabledIfChanged(stake.enabled)
            setSelectedIfChanged(stake.selected)
            setVisibilityIfChanged(if (stake.progress) View.INVISIBLE else View.VISIBLE)
        }

        // The background's selection mirrors the value text, so both show the same state.
        valueBackgroundView.apply {
            setSelectedIfChanged(stake.selected)
            setClickableIfChanged(stake.clickable)
        }

        // Missing theme colors fall back to the text view's current colors
        changeDirection.applyStakeValueTextView(
            valueTextView,
            textColorUp ?: valueTextView.textColors,
            textColorDown ?: valueTextView.textColors,
            textColorDefault ?: valueTextView.textColors
        )

        // Long-click listening needs both canLansaVo and clickable; if either is false, listening
        // is turned off.
        lansaVoTouchListener.setListening(stake.canLansaVo && stake.clickable)
    }

    companion object {
        /**
         * Clears text, enabled, selected and clickable, and stops long-click listening. It does
         * not touch the text colour, which stays as the last bindStake set it.
         */
        protected fun resetBundle(bundle: StakeViews) {
            bundle.progressBar.setVisibleOrGone(false)
            bundle.valueTextView.apply {
                setTextIfChanged(null)
                setEnabledIfChanged(false)
                setSelectedIfChanged(false)
            }
            bundle.valueBackgroundView.apply {
                setSelectedIfChanged(false)
                setClickableIfChanged(false)
            }
            bundle.lansaVoTouchListener.setListening(false)
        }
    }
}
