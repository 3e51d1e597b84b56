/*
 * Renders one coupon entry in a flexible list and forwards its taps to CouponActions. bind takes
 * the item from payloads or from its argument and sets margins and backgrounds from the background
 * type. It then switches on the item state: NotAdded clears the row, while Adding, Added and
 * Deleting set their progress and remove controls and call bindStakeAndConstraints for the match,
 * stake and constraint views. The boolean produced by that switch decides whether the row and its
 * texts are drawn enabled. listener and item are written by bind and read by click handlers
 * attached once in init, so clicks always use the latest bind.
 */
package app.coupon4

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import androidx.core.content.ContextCompat
import app.coupon2.CouponActions
import app.stake.view.MatchTimeFormatter
import app.ui.binding.CouponItemBinding
import app.util.getItemContext
import app.util.getItemString
import app.util.loadResourceImage
import app.util.setActivatedIfChanged
import app.util.setEnabledIfChanged
import app.util.setMarginsIfChanged
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.BackgroundType
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.CouponType
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.uiValue
import ui.coupon.CouponItem2

class CouponItemViewHolder(
    binding: CouponItemBinding
) : FlexibleBindingViewHolder<CouponItem2, CouponItemBinding>(binding) {

    /**
     * Set from the bind payload on every bind; null when the payload is not a CouponActions, in
     * which case all three click handlers return without doing anything.
     */
    var listener: CouponActions? = null
    /**
     * Holds the item actually rendered, which may be the replacement taken from payloads rather
     * than the bind argument, so clicks see the same state the row shows.
     */
    var item: CouponItem2? = null

    /**
     * Together with lastStakeWithImage, records what the stake name view was last built from, so
     * the spannable text is rebuilt only when the name or the coefficient-changed flag differs.
     */
    private var lastStakeName: String? = null
    private var lastStakeWithImage: Boolean? = null

    /**
     * These lazy values are resolved on first use and then reused for every later bind of this
     * holder, avoiding resource lookups on each bind.
     */
    private val normalSpaceSize: Int by lazy { getItemContext().resources.getDimensionPixelSize(R.dimen.normalSpace) }
    private val thinSpaceSize: Int by lazy { getItemContext().resources.getDimensionPixelSize(R.dimen.thinSpace) }
    private val matchFormatter: MatchTimeFormatter by lazy { MatchTimeFormatter(getItemContext()) }
    private val linkedText: String by lazy { getItemString(R.string.coupon_constraint_linked) }
    private val ordinarOnlyText: String by lazy { getItemString(R.string.coupon_constraint_ordinar_only) }
    private val unavailableText: String by lazy { getItemString(R.string.unavailable) }
    private val iconSmallSize: Int by lazy { itemView.context.resources.getDimensionPixelSize(R.dimen.iconSizeSmall) }
    /**
     * May be null if the drawable cannot be resolved; bindStakeAndConstraints then leaves the
     * stake name text unchanged when it would need the icon.
     */
    private val extraIcon: Drawable? by lazy {
        ContextCompat.getDrawable(
            getItemContext(),
            R.drawable.icc_coupon_extra
        )
    }

    init {
        // One listener object is created per holder and reads listener and item through the holder
        // when tapped, so it never needs to be replaced on rebind.
        binding.rootLayout.setOnClickListener(CouponItemClickListener(this))

        // Only Added and Deleting items report onCouponItemChanged with their inner item; Adding
        // and NotAdded have no constraints to act on and are ignored.
        binding.constraintButton.setOnClickAction {
            val listener = listener ?: return@setOnClickAction
            val item = item ?: return@setOnClickAction

            when (val state = item.couponItemState) {
                is CouponItemState.Added -> listener.onCouponItemChanged(item.couponType, state.item)
                is CouponItemState.Deleting -> listener.onCouponItemChanged(item.couponType, state.item)
                is CouponItemState.Adding,
                is CouponItemState.NotAdded -> { }
            }
        }
        // Only an Added item is passed to onCouponItemSelected; every other state maps to null and
        // the let block is skipped, which matches bind showing the remove button only for Added.
        binding.removeButton.setOnClickAction {
            val listener = listener ?: return@setOnClickAction
            val item = item ?: return@setOnClickAction

            when (val state = item.couponItemState) {
                is CouponItemState.NotAdded,
                is CouponItemState.Adding,
                is CouponItemState.Deleting -> null
                is CouponItemState.Added -> state.item
            }?.let { listener.onCouponItemSelected(it) }
        }

        // The previous coefficient is shown crossed out
        binding.previousStakeValueTextView.paintFlags =
            binding.previousStakeValueTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Applies the item to every view, writing each property in every branch so a recycled holder
     * keeps nothing from its previous item, apart from the cached stake name that onRecycled and
     * NotAdded reset.
     */
    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as CouponItem2
        // A newer CouponItem2 may arrive in payloads under the item's class name; when present it
        // replaces the bound item for all of this bind.
        val newItem = payloads[item.className()] as? CouponItem2
        val sterilizedItem = if (newItem != null) newItem else item

        // Stored before any view work so that clicks arriving after this bind see the new listener
        // and item together.
        listener = payload as? CouponActions
        this.item = sterilizedItem

        // The four cases differ only in which of the second and fourth margin arguments get
        // thinSpaceSize instead of 0 and in the drawables used for the root and the special view.
        when (sterilizedItem.backgroundType) {
            BackgroundType.TOP -> {
                binding.rootLayout.setMarginsIfChanged(
                    normalSpaceSize,
                    thinSpaceSize,
                    normalSpaceSize,
                    0,
                )
                binding.rootLayout.setBackgroundResource(R.drawable.background_coupon_item_top)
                binding.specialView.setBackgroundResource(R.drawable.background_coupon_item_top_2)
            }
            BackgroundType.BOTTOM -> {
                binding.rootLayout.setMarginsIfChanged(
                    normalSpaceSize,
                    0,
                    normalSpaceSize,
                    thinSpaceSize,
                )
                binding.rootLayout.setBackgroundResource(R.drawable.background_coupon_item_bottom)
                binding.specialView.setBackgroundResource(R.drawable.background_coupon_item_special_bottom)
            }
            BackgroundType.MIDDLE -> {
                binding.rootLayout.setMarginsIfChanged(
                    normalSpaceSize,
                    0,
                    normalSpaceSize,
                    0,
                )
                binding.rootLayout.setBackgroundResource(R.drawable.background_coupon_item_middle)
                binding.specialView.setBackgroundResource(R.drawable.background_coupon_item_special_middle)
            }
            BackgroundType.FULL -> {
                binding.rootLayout.setMarginsIfChanged(
                    normalSpaceSize,
                    thinSpaceSize,
                    normalSpaceSize,
                    thinSpaceSize,
                )
                binding.rootLayout.setBackgroundResource(R.drawable.background_coupon_item_full)
                binding.specialView.setBackgroundResource(R.drawable.background_coupon_item_special_full)
            }
        }

        // enabled is the state branch's last value: false while Adding, true for NotAdded, and for
        // Added and Deleting whatever bindStakeAndConstraints returns, which is true only when the
        // item has no constraint.
        val enabled = when (val couponItemState = sterilizedItem.couponItemState) {
            is CouponItemState.Adding -> {
                val couponItem = couponItemState.item
                // While adding, neither remove control is shown and only the adding spinner runs,
                // so the remove button cannot be tapped mid-request.
                binding.removeButton.setVisibleOrGone(false)
                binding.removeProgressBar.setVisibleOrGone(false)
                binding.addingProgressBar.setVisibleOrGone(true)

                bindStakeAndConstraints(couponItem, sterilizedItem)

                false
            }
            is CouponItemState.NotAdded -> {
                // NotAdded has no inner coupon item, so every match, stake and constraint view is
                // emptied or hidden here instead of being filled by bindStakeAndConstraints.
                binding.removeButton.setVisibleOrGone(false)
                binding.sportImageView.setImageDrawable(null)
                binding.matchDateTextView.setTextIfChanged(null)
                binding.matchNameTextView.setTextIfChanged(null)
                binding.stakeNameTextView.setTextIfChanged(null)
                // Clearing the cache forces the next Adding, Added or Deleting bind to rebuild the
                // stake name, since its text view was just emptied.
                lastStakeName = null
                lastStakeWithImage = null
                binding.removeProgressBar.setVisibleOrGone(false)
                binding.addingProgressBar.setVisibleOrGone(false)
                binding.constraintButton.setVisibleOrGone(false)
                binding.constraintTextView.setVisibleOrGone(false)
                binding.constraintImageView.setVisibleOrGone(false)
                binding.currentStakeValueTextView.setEnabledIfChanged(true)

                true
            }
            is CouponItemState.Added -> {
                val couponItem = couponItemState.item
                binding.removeButton.setVisibleOrGone(true)
                binding.removeProgressBar.setVisibleOrGone(false)
                binding.addingProgressBar.setVisibleOrGone(false)

                bindStakeAndConstraints(couponItem, sterilizedItem)
            }
            is CouponItemState.Deleting -> {
                val couponItem = couponItemState.item
                binding.removeButton.setVisibleOrGone(false)
                // Deleting swaps the remove button for its progress bar but still shows the stake
                // and constraints of the item being removed.
                binding.removeProgressBar.setVisibleOrGone(true)
                binding.addingProgressBar.setVisibleOrGone(false)

                bindStakeAndConstraints(couponItem, sterilizedItem)
            }
        }

        // isHighlighted drives the selected state and enabled drives the activated state, so the
        // root background can style the two independently.
        binding.rootLayout.setSelectedIfChanged(sterilizedItem.isHighlighted)
        binding.rootLayout.setActivatedIfChanged(enabled)
        binding.sportImageView.setEnabledIfChanged(enabled)
        binding.matchDateTextView.setEnabledIfChanged(enabled)
        binding.stakeNameTextView.setEnabledIfChanged(enabled)
        binding.matchNameTextView.setEnabledIfChanged(enabled)
        binding.currentStakeValueTextView.setEnabledIfChanged(enabled)
        binding.previousStakeValueTextView.setEnabledIfChanged(enabled)

        // The special view, whose background was chosen above from the background type, appears
        // only for expanded items.
        binding.specialView.setVisibleOrGone(sterilizedItem.isExpanded)

        // Both extra-condition views follow isEditable together.
        val editMode = sterilizedItem.isEditable
        binding.extraConditionTextView.setVisibleOrGone(editMode)
        binding.extraConditionImageView.setVisibleOrGone(editMode)

        val coefficientsChanges = sterilizedItem.coefficientsChanges
        val currentCoefficient = coefficientsChanges.currentCoefficient
        val changed = sterilizedItem.isStakeChanged

        // Both coefficients are formatted by uiValue with the isStakeChanged flag, and the
        // previous one is shown only when the change direction is not NOTHING; the strike-through
        // paint flag from init stays on for every bind.
        binding.currentStakeValueTextView.setTextIfChanged(currentCoefficient.uiValue(changed))
        binding.previousStakeValueTextView.setTextIfChanged(coefficientsChanges.previousCoefficient.uiValue(changed))
        binding.previousStakeValueTextView.setVisibleOrGone(coefficientsChanges.changeDirection != ChangeDirection.NOTHING)
    }

    /**
     * Resetting the stake cache ensures the next item bound to this holder rebuilds its stake name
     * even if it has the same name and flag as the last one.
     */
    override fun onRecycled() {
        lastStakeName = null
        lastStakeWithImage = null
    }

    /**
     * Fills match, sport and stake views from the inner coupon item and configures the constraint
     * button, text and icon. It returns true only when the constraint for the coupon type is
     * NOTHING; bind uses the result to dim the row.
     */
    private fun bindStakeAndConstraints(item: CouponItem, couponItem: CouponItem2): Boolean {
        // The sport icon, date and match name are written on every call; only the stake name goes
        // through the cache check below.
        val sportMeta = findSportUIModel(item.match.sport.id)
        binding.sportImageView.loadResourceImage(sportMeta.iconResId)
        binding.matchDateTextView.setTextIfChanged(matchFormatter.formatTime(item.match.date))
        binding.matchNameTextView.setTextIfChanged(item.match.name)

        val stakeName = item.stake.name.value
        val stakeNameTextView = binding.stakeNameTextView

        // Rebuilding only on change avoids creating a new SpannableString and ImageSpan on every
        // bind; the cache is updated before building, so a null icon also counts as built.
        if (stakeName != lastStakeName || couponItem.isCoefficientChanged != lastStakeWithImage) {
            lastStakeName = stakeName
            lastStakeWithImage = couponItem.isCoefficientChanged
            if (!couponItem.isCoefficientChanged) {
                stakeNameTextView.setTextIfChanged(stakeName)
            } else {
                val icon = extraIcon
                if (icon != null) {
                    // The icon is bounded to a square of iconSmallSize pixels because an ImageSpan
                    // draws its drawable at its bounds.
                    icon.setBounds(0, 0, iconSmallSize, iconSmallSize)
                    // The placeholder after the stake name is replaced by the icon
                    val text = "$stakeName {image_placeholder}"
                    val ssb = SpannableString(text)
                    // The span covers exactly the placeholder, which is 19 characters long. For
                    // stake name "Win 1" the text is "Win 1 {image_placeholder}", start is 6 and
                    // the span runs from 6 to 25, so the icon replaces the placeholder after the
                    // space.
                    val start = text.indexOf("{image_placeholder}")
                    ssb.setSpan(
                        ImageSpan(icon),
                        start,
                        start + "{image_placeholder}".length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    stakeNameTextView.setTextIfChanged(ssb)
                }
            }
        }

        // ORDINAR reads the forOrdinar constraint, while EXPRESS and SYSTEM both read forMulti
        // with identical handling. In every case NOTHING hides the constraint views and returns
        // true, and any other value shows the button, a text and an icon and returns false.
        return when (couponItem.couponType) {
            CouponType.ORDINAR -> {
                when (item.constraints.forOrdinar) {
                    CouponItemConstraints.ForOrdinar.NOTHING -> {
                        binding.constraintButton.setVisibleOrGone(false)
                        binding.constraintTextView.setTextIfChanged(null)
                        binding.constraintTextView.setVisibleOrGone(false)
                        binding.constraintImageView.setVisibleOrGone(false)
                        binding.constraintImageView.setImageDrawable(null)
                        true
                    }
                    // CLOSED and LOCAL look the same: the unavailable text with a lock icon.
                    CouponItemConstraints.ForOrdinar.CLOSED -> {
                        binding.constraintButton.setVisibleOrGone(true)
                        binding.constraintTextView.setTextIfChanged(unavailableText)
                        binding.constraintTextView.setVisibleOrGone(true)
                        binding.constraintImageView.setVisibleOrGone(true)
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_lock)
                        false
                    }
                    CouponItemConstraints.ForOrdinar.LOCAL -> {
                        binding.constraintButton.setVisibleOrGone(true)
                        binding.constraintTextView.setTextIfChanged(unavailableText)
                        binding.constraintTextView.setVisibleOrGone(true)
                        binding.constraintImageView.setVisibleOrGone(true)
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_lock)
                        false
                    }
                }
            }
            CouponType.EXPRESS -> {
                // CLOSED, LIVE_LINE_CASE and LOCAL show the unavailable text with a lock icon,
                // LINKED shows the linked text with a link icon, and ORDINAR_ONLY shows the
                // ordinar-only text with an info icon.
                when (item.constraints.forMulti) {
                    CouponItemConstraints.ForMulti.NOTHING -> {
                        // Text and image are cleared as well as hidden so stale constraint content
                        // does not reappear when a later bind makes the views visible again.
                        binding.constraintButton.setVisibleOrGone(false)
                        binding.constraintTextView.setTextIfChanged(null)
                        binding.constraintTextView.setVisibleOrGone(false)
                        binding.constraintImageView.setVisibleOrGone(false)
                        binding.constraintImageView.setImageDrawable(null)
                        true
                    }
                    CouponItemConstraints.ForMulti.CLOSED -> {
                        binding.constraintButton.setVisibleOrGone(true)
                        binding.constraintTextView.setTextIfChanged(unavailableText)
                        binding.constraintTextView.setVisibleOrGone(true)
                        binding.constraintImageView.setVisibleOrGone(true)
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_lock)
                        false
                    }
                    CouponItemConstraints.ForMulti.LIVE_LINE_CASE -> {
                        binding.constraintButton.setVisibleOrGone(true)
                        binding.constraintTextView.setTextIfChanged(unavailableText)
                        binding.constraintTextView.setVisibleOrGone(true)
                        binding.constraintImageView.setVisibleOrGone(true)
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_lock)
                        false
                    }
                    // LINKED is the only constraint shown with the link icon and its own text.
                    CouponItemConstraints.ForMulti.LINKED -> {
                        binding.constraintButton.setVisibleOrGone(true)
                        binding.constraintTextView.setTextIfChanged(linkedText)
                        binding.constraintTextView.setVisibleOrGone(true)
                        binding.constraintImageView.setVisibleOrGone(true)
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_link)
                        false
                    }
                    CouponItemConstraints.ForMulti.LOCAL -> {
                        binding.constraintButton.setVisibleOrGone(true)
                        binding.constraintTextView.setTextIfChanged(unavailableText)
                        binding.constraintTextView.setVisibleOrGone(true)
                        binding.constraintImageView.setVisibleOrGone(true)
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_lock)
                        false
                    }
                    // ORDINAR_ONLY uses the info icon rather than the lock because the item is
                    // still usable as a single bet; the row is still drawn disabled because false
                    // is returned.
                    CouponItemConstraints.ForMulti.ORDINAR_ONLY -> {
                        binding.constraintButton.setVisibleOrGone(true)
                        binding.constraintTextView.setTextIfChanged(ordinarOnlyText)
                        binding.constraintTextView.setVisibleOrGone(true)
                        binding.constraintImageView.setVisibleOrGone(true)
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_info)
                        false
                    }
                }
            }
            CouponType.SYSTEM -> {
                // SYSTEM coupons map each forMulti value exactly as EXPRESS does above, so a
                // change to one branch needs the same change here.
                when (item.constraints.forMulti) {
                    CouponItemConstraints.ForMulti.NOTHING -> {
                        // As in the other NOTHING branches, the constraint views are emptied and
                        // hidden, and true lets bind draw the row enabled.
                        binding.constraintButton.setVisibleOrGone(false)
                        binding.constraintTextView.setTextIfChanged(null)
                        binding.constraintTextView.setVisibleOrGone(false)
                        binding.constraintImageView.setVisibleOrGone(false)
                        binding.constraintImageView.setImageDrawable(null)
                        true
                    }
                    CouponItemConstraints.ForMulti.CLOSED -> {
                        binding.constraintButton.setVisibleOrGone(true)
                        binding.constraintTextView.setTextIfChanged(unavailableText)
                        binding.constraintTextView.setVisibleOrGone(true)
                        binding.constraintImageView.setVisibleOrGone(true)
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_lock)
                        false
                    }
                    CouponItemConstraints.ForMulti.LIVE_LINE_CASE -> {
                        binding.constraintButton.setVisibleOrGone(true)
                        binding.constraintTextView.setTextIfChanged(unavailableText)
                        binding.constraintTextView.setVisibleOrGone(true)
                        binding.constraintImageView.setVisibleOrGone(true)
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_lock)
                        false
                    }
                    CouponItemConstraints.ForMulti.LINKED -> {
                        binding.constraintButton.setVisibleOrGone(true)
                        binding.constraintTextView.setTextIfChanged(linkedText)
                        binding.constraintTextView.setVisibleOrGone(true)
                        binding.constraintImageView.setVisibleOrGone(true)
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_link)
                        false
                    }
                    CouponItemConstraints.ForMulti.LOCAL -> {
                        binding.constraintButton.setVisibleOrGone(true)
                        binding.constraintTextView.setTextIfChanged(unavailableText)
                        binding.constraintTextView.setVisibleOrGone(true)
                        binding.constraintImageView.setVisibleOrGone(true)
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_lock)
                        false
                    }
                    CouponItemConstraints.ForMulti.ORDINAR_ONLY -> {
                        binding.constraintButton.setVisibleOrGone(true)
                        binding.constraintTextView.setTextIfChanged(ordinarOnlyText)
                        binding.constraintTextView.setVisibleOrGone(true)
                        binding.constraintImageView.setVisibleOrGone(true)
                        binding.constraintImageView.setImageResource(R.drawable.icc_coupon_info)
                        false
                    }
                }
            }
        }
    }
}
