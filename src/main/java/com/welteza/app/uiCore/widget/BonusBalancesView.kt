/*
 * Shows a collapsible list of bonuses with an add button and a rotating icon, and relays user
 * actions to a BonusBalancesListener. The constructor resolves the child views, wires the add
 * button and installs a FlexibleItemAdapter that calls back into this view as its
 * BonusActionListener. updateViewState applies each new BonusBalancesViewState: visibility of the
 * whole block and of the list, the enabled state of the button, the list items and the icon
 * rotation. Item callbacks are renamed on the way out, so select becomes remove and an info click
 * becomes click.
 */
package com.welteza.app.uiCore.widget

import adapter.FlexibleItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.Bonus
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.RecyclerBinding2
import listeners.BonusActionListener
import app.popup.BonusBalancesViewState
import app.util.AndroidUtils
import app.util.animateRotationQuick
import app.util.disableOverScrollBelowApi31
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setRotationIfChanged
import app.util.setVisibleOrGone

class BonusBalancesView: ConstraintLayout, BonusActionListener {

    private val binding: RecyclerBinding2
    /**
     * The adapter receives this view as its action listener, which is why the class implements
     * BonusActionListener.
     */
    private val adapter = FlexibleItemAdapter(this)
    /**
     * Readable from outside, but only updateViewState writes it.
     */
    var viewState: BonusBalancesViewState? = null
        private set
    private var listener: BonusBalancesListener? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.widget_bonus_balances, this)
        // Look up the child views; the first one missing is reported by its resource name
        binding = run {
            // The label text view and both divider views are only checked for presence; only the
            // button, the label image view and the recycler view are passed on to the binding.
            var missingId = R.id.bottom_divider_view
            if (ViewBindings.findChildViewById<View>(this, R.id.bottom_divider_view) != null) {
                missingId = R.id.button
                val button = ViewBindings.findChildViewById<View>(this, R.id.button)
                if (button != null) {
                    missingId = R.id.label_image_view
                    val labelImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.label_image_view)
                    if (labelImageView != null) {
                        missingId = R.id.label_text_view
                        if ((ViewBindings.findChildViewById(this, R.id.label_text_view) as AppCompatTextView?) != null) {
                            missingId = R.id.recycler_view
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, R.id.recycler_view)
                            if (recyclerView != null) {
                                missingId = R.id.top_divider_view
                                if (ViewBindings.findChildViewById<View>(this, R.id.top_divider_view) != null) {
                                    return@run RecyclerBinding2(this, button, labelImageView, recyclerView)
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        setBackgroundResource(R.drawable.background_balances)

        binding.button.setOnClickAction { listener?.onAddClick() }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.disableOverScrollBelowApi31()
        binding.recyclerView.layoutManager = WrappedLinearLayoutManager(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Returns how many of the two setVisibleOrGone calls, for the whole block and for the list,
     * returned true, so the result is 0, 1 or 2. A state equal to the current one returns 0 at
     * once without touching any view.
     */
    fun updateViewState(viewState: BonusBalancesViewState, canAnimate: Boolean): Int {
        var invisibleCount = 0

        if (this.viewState == viewState) {
            return invisibleCount
        }
        // The previous state is kept to tell whether the expanded flag changed; it is null only on
        // the first call.
        val oldViewState = this.viewState
        this.viewState = viewState

        // visibility
        val isBlockVisible = this.setVisibleOrGone(viewState.isShown)
        if (isBlockVisible) {
            invisibleCount++
        }

        val isImageBoxVisible = binding.recyclerView.setVisibleOrGone(viewState.isExpanded)
        if (isImageBoxVisible) {
            invisibleCount++
        }

        binding.button.setEnabledIfChanged(viewState.isEnabled)

        // Items are handed to the adapter on every accepted state, even when only visibility or
        // the enabled flag changed.
        adapter.setItems(viewState.items)

        // For example, going from collapsed to expanded with canAnimate true runs a quick rotation
        // to rotationFor(true), and with canAnimate false the angle is set directly. A new state
        // that stays expanded but has new items leaves the icon alone.
        if (oldViewState == null || viewState.isExpanded != oldViewState.isExpanded) {
            val rotationAngle = AndroidUtils.rotationFor(viewState.isExpanded)

            if (canAnimate) {
                binding.icon.animateRotationQuick(rotationAngle)
            } else {
                binding.icon.setRotationIfChanged(rotationAngle)
            }
        }

        return invisibleCount
    }

    /**
     * Callbacks look the listener up when the event happens, and a null listener drops the event.
     */
    fun setListener(listener: BonusBalancesListener) {
        this.listener = listener
    }

    /**
     * Selecting a bonus in the list is reported as a removal request.
     */
    override fun onBonusSelect(bonus: Bonus) {
        listener?.onBonusRemove(bonus)
    }

    /**
     * An info click on an item is reported as a plain bonus click.
     */
    override fun onBonusInfoClick(bonus: Bonus) {
        listener?.onBonusClick(bonus)
    }

    interface BonusBalancesListener {

        fun onAddClick()

        fun onBonusClick(bonus: Bonus)
        fun onBonusRemove(bonus: Bonus)
    }
}
