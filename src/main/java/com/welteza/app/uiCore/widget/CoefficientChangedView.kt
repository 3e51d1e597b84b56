/*
 * Shows a three-stop seek bar for choosing how changed coefficients are handled, along with two
 * loading buttons and two message lines that depend on the chosen strategy. The constructor
 * inflates the layout, checks that every required view is present, and wires button taps and
 * seek-bar releases to the optional listener. State flows in only through updateViewState, which
 * caches the last applied state and skips repeats. User input flows out only through the listener.
 * The seek-bar positions 0, 1 and 2 are mapped to strategies the same way in both directions.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.bet.R
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.warkiz.widget.IndicatorSeekBar
import app.ui.binding.LoadingButtonFormBinding
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import app.popup.CoefficientChangedViewState
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setTextResId

class CoefficientChangedView : ConstraintLayout {

    /**
     * Receives the two button taps and the strategy picked on seek-bar release; nothing is
     * reported while the thumb is still being dragged.
     */
    interface Listener {
        fun onAcceptClicked()
        fun onRefuseClicked()
        fun onCoefficientStrategyChanged(strategy: StrategyOfChangedCoefficient)
    }

    /**
     * Last state applied by updateViewState. It starts as null, so the first update always runs in
     * full; after that, an equal state returns early.
     */
    private var viewState: CoefficientChangedViewState? = null

    /**
     * Without this rename, the property setter would compile to setListener(Listener) on the JVM
     * and clash with the explicit setListener method below.
     */
    @set:JvmName("assignListener")
    var listener: Listener? = null

    val binding: LoadingButtonFormBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleInt: Int) : super(
        context,
        attrs,
        defStyleInt
    ) {
        View.inflate(context, R.layout.widget_coefficient_changed, this)
        val acceptButton = findViewById<LoadingButton>(R.id.accept_button)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.accept_button))
        // The result is discarded; the lookup only makes inflation fail fast with a
        // NullPointerException naming the missing resource.
        findViewById<AppCompatTextView>(R.id.indicator_hint_1_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.indicator_hint_1_text_view))
        findViewById<AppCompatTextView>(R.id.indicator_hint_2_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.indicator_hint_2_text_view))
        findViewById<AppCompatTextView>(R.id.indicator_hint_3_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.indicator_hint_3_text_view))
        val seekBar = findViewById<IndicatorSeekBar>(R.id.indicator_seek_bar)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.indicator_seek_bar))
        val message1 = findViewById<AppCompatTextView>(R.id.message_1_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.message_1_text_view))
        val message2 = findViewById<AppCompatTextView>(R.id.message_2_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.message_2_text_view))
        val refuseButton = findViewById<LoadingButton>(R.id.refuse_button)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.refuse_button))
        findViewById<AppCompatTextView>(R.id.title_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title_text_view))

        binding = LoadingButtonFormBinding(
            this,
            acceptButton,
            seekBar,
            message1,
            message2,
            refuseButton,
        )

        refuseButton.setOnClickAction { listener?.onAcceptClicked() }
        acceptButton.setOnClickAction { listener?.onRefuseClicked() }
        seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) = Unit
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) = Unit
            // Reads the final progress only when the touch ends, so one drag yields at most one
            // callback; for example, releasing at 1 reports ONLY_INCREASED.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val position = seekBar.progress
                // Any progress other than 0, 1 or 2 returns without notifying the listener.
                val strategy = when (position) {
                    0 -> StrategyOfChangedCoefficient.NONE
                    1 -> StrategyOfChangedCoefficient.ONLY_INCREASED
                    2 -> StrategyOfChangedCoefficient.ALL
                    else -> return
                }
                listener?.onCoefficientStrategyChanged(strategy)
            }
        })
    }

    /**
     * Pushes a new state into the widget; animate is forwarded unchanged to both buttons'
     * updateModel calls.
     */
    fun updateViewState(viewState: CoefficientChangedViewState, animate: Boolean) {
        if (viewState == this.viewState) return
        this.viewState = viewState

        binding.actionButton.updateModel(viewState.acceptButton, animate)
        binding.secondButton.updateModel(viewState.refuseButton, animate)
        // Uses the same strategy-to-position mapping as the seek listener, so a reported strategy
        // fed back in lands on the same position. ALL shares its first message with ONLY_INCREASED
        // but has its own second message.
        val (message1Id, message2Id, progress) = when (viewState.strategy) {
            StrategyOfChangedCoefficient.NONE ->
                Triple(
                    R.string.coefficient_changed_view_message_1_type_1,
                    R.string.coefficient_changed_view_message_2_type_1,
                    0
                )
            StrategyOfChangedCoefficient.ONLY_INCREASED ->
                Triple(
                    R.string.coefficient_changed_view_message_1_type_2,
                    R.string.coefficient_changed_view_message_2_type_2,
                    1
                )
            StrategyOfChangedCoefficient.ALL ->
                Triple(
                    R.string.coefficient_changed_view_message_1_type_2,
                    R.string.coefficient_changed_view_message_2_type_3,
                    2
                )
        }
        binding.titleText.setTextResId(message1Id)
        binding.subtitleText.setTextResId(message2Id)

        val seekBar = binding.indicatorSeekBar
        seekBar.setEnabledIfChanged(viewState.isEnabled)
        // Writes progress only when it differs, leaving the thumb untouched when the state already
        // matches the user's position.
        if (seekBar.progress != progress) {
            seekBar.progress = progress
        }
    }

    /**
     * Accepts only a non-null listener; the listener property itself can still be set to null to
     * detach.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
