/*
 * A four-digit PIN pad widget that inflates its own layout and wires ten digit keys plus remove
 * and biometric buttons to a single click handler. Taps go to an optional PinCodeListener as
 * digits or commands, and the widget never stores the typed code. The caller keeps the code and
 * pushes it back through applyViewState, which shows or hides the dots, progress bar, success icon
 * and buttons and sets their backgrounds. The last applied status is kept between calls so the
 * error shake only plays when the status first becomes ERROR.
 */
package com.welteza.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.bet.R
import com.welteza.app.widget.PinCodeView.ViewState.Status
import java.io.Serializable
import app.util.resolveThemeAttributeResourceId
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged

class PinCodeView : ConstraintLayout, View.OnClickListener {

    private val pin1View: View
    private val pin2View: View
    private val pin3View: View
    private val pin4View: View
    private val pin5View: View
    private val pin6View: View
    private val pin7View: View
    private val pin8View: View
    private val pin9View: View
    private val pin0View: View

    private val code1View: View
    private val code2View: View
    private val code3View: View
    private val code4View: View
    private val removeImageView: View
    private val successImageView: View

    private val progressBar: View
    private val biometricImageView: View

    /**
     * Drawable resource ids resolved from theme attributes, or 0 when the attribute does not
     * resolve; setBackgroundResource(0) then clears the dot background.
     */
    private val dotErrorBackground: Int
    private val dotFilledBackground: Int
    private val dotDefaultBackground: Int

    /**
     * Receives every key tap; while null, taps are dropped in onClick.
     */
    var listener: PinCodeListener? = null

    /**
     * The previous status, read by applyViewState only to tell whether ERROR is newly entered.
     */
    private var status: Status = Status.NORMAL

    /**
     * Delegates with defStyleAttr 0; this is the signature used when the view is inflated from
     * XML.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        // Passing this as root attaches the inflated children to this layout, so it must run
        // before the findViewById lookups below.
        inflate(context, R.layout.widget_pin_code_view, this)

        pin1View = findViewById(R.id.pin_1)
        pin2View = findViewById(R.id.pin_2)
        pin3View = findViewById(R.id.pin_3)
        pin4View = findViewById(R.id.pin_4)
        pin5View = findViewById(R.id.pin_5)
        pin6View = findViewById(R.id.pin_6)
        pin7View = findViewById(R.id.pin_7)
        pin8View = findViewById(R.id.pin_8)
        pin9View = findViewById(R.id.pin_9)
        pin0View = findViewById(R.id.pin_0)

        code1View = findViewById(R.id.code_1)
        code2View = findViewById(R.id.code_2)
        code3View = findViewById(R.id.code_3)
        code4View = findViewById(R.id.code_4)
        removeImageView = findViewById(R.id.remove_image_view)
        successImageView = findViewById(R.id.success_image_view)

        progressBar = findViewById(R.id.progress_bar)
        biometricImageView = findViewById(R.id.biometric_image_view)

        // All twelve interactive children share this object's onClick, which tells them apart by
        // view id.
        pin1View.setOnClickListener(this)
        pin2View.setOnClickListener(this)
        pin3View.setOnClickListener(this)
        pin4View.setOnClickListener(this)
        pin5View.setOnClickListener(this)
        pin6View.setOnClickListener(this)
        pin7View.setOnClickListener(this)
        pin8View.setOnClickListener(this)
        pin9View.setOnClickListener(this)
        pin0View.setOnClickListener(this)
        removeImageView.setOnClickListener(this)
        biometricImageView.setOnClickListener(this)

        // Resolved once at construction, so a later theme change does not affect these values.
        dotErrorBackground = resolveThemeAttributeResourceId(context, R.attr.pinCodeDotErrorBackground) ?: 0
        dotFilledBackground = resolveThemeAttributeResourceId(context, R.attr.pinCodeDotFilledBackground) ?: 0
        dotDefaultBackground = resolveThemeAttributeResourceId(context, R.attr.pinCodeDotDefaultBackground) ?: 0
    }

    // The last requested visibility is kept in a view tag so repeated calls don't restart the animation
    private fun animateVisibility(view: View, newVisible: Boolean) {
        val oldVisible = view.getTag(R.id.pin_code_view_visible) as? Boolean
        if (oldVisible == newVisible) {
            return
        }
        view.setTag(R.id.pin_code_view_visible, newVisible)

        val alpha = if (newVisible) 1f else 0f
        val scale = if (newVisible) 1f else 0f

        // Skips the animation when alpha and scale already match, such as on a view's first call,
        // but the tag above has already been recorded. Only alpha and scale are animated; the
        // view's visibility flag is never changed.
        if (view.alpha == alpha && view.scaleX == scale && view.scaleY == scale) {
            return
        }
        view
            .animate()
            .alpha(alpha)
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(250L)
            .start()
    }

    /**
     * Fills as many dots as the code has characters, left to right; a code of four or more
     * characters fills all four. For example, "12" gives filled, filled, default, default. Only
     * the length is read, never the characters.
     */
    private fun updateDots(code: String) {
        when (code.length) {
            0 -> {
                setDotBackgrounds(
                    dotDefaultBackground,
                    dotDefaultBackground,
                    dotDefaultBackground,
                    dotDefaultBackground
                )
            }
            1 -> {
                setDotBackgrounds(
                    dotFilledBackground,
                    dotDefaultBackground,
                    dotDefaultBackground,
                    dotDefaultBackground
                )
            }
            2 -> {
                setDotBackgrounds(
                    dotFilledBackground,
                    dotFilledBackground,
                    dotDefaultBackground,
                    dotDefaultBackground
                )
            }
            3 -> {
                setDotBackgrounds(
                    dotFilledBackground,
                    dotFilledBackground,
                    dotFilledBackground,
                    dotDefaultBackground
                )
            }
            else -> {
                setDotBackgrounds(
                    dotFilledBackground,
                    dotFilledBackground,
                    dotFilledBackground,
                    dotFilledBackground
                )
            }
        }
    }

    /**
     * Renders a full ViewState: clickability, enabled state, which views are shown, and dot
     * backgrounds. It is meant to be called again for every state change, and repeat calls with
     * the same state are cheap because animateVisibility ignores unchanged targets.
     */
    fun applyViewState(viewState: ViewState) {
        // Must be computed before status is overwritten on the next line.
        val statusChanged = status != viewState.status
        status = viewState.status

        when (viewState.status) {
            Status.LOADING -> {
                // These assignments go through the overridden setClickable and setEnabled below,
                // which pass the value on to every child.
                isClickable = false
                isEnabled = false
                animateVisibility(code1View, false)
                animateVisibility(code2View, false)
                animateVisibility(code3View, false)
                animateVisibility(code4View, false)
                animateVisibility(removeImageView, false)

                animateVisibility(successImageView, false)

                animateVisibility(progressBar, true)
                animateVisibility(biometricImageView, false)

                // The dots stay current while hidden so they are correct when NORMAL shows them
                // again.
                updateDots(viewState.code)
            }
            Status.NORMAL, Status.NORMAL_AND_LOCKED -> {
                // NORMAL_AND_LOCKED shows the dots but blocks input and hides the remove and
                // biometric buttons, whatever the state's flags say.
                isClickable = viewState.status == Status.NORMAL
                isEnabled = viewState.status == Status.NORMAL
                animateVisibility(code1View, true)
                animateVisibility(code2View, true)
                animateVisibility(code3View, true)
                animateVisibility(code4View, true)
                animateVisibility(
                    removeImageView,
                    viewState.removeVisible && (viewState.status == Status.NORMAL)
                )

                animateVisibility(successImageView, false)

                animateVisibility(progressBar, false)
                animateVisibility(
                    biometricImageView,
                    viewState.biometricVisible && (viewState.status == Status.NORMAL)
                )

                updateDots(viewState.code)
            }
            Status.ERROR -> {
                isClickable = false
                isEnabled = false
                animateVisibility(code1View, true)
                animateVisibility(code2View, true)
                animateVisibility(code3View, true)
                animateVisibility(code4View, true)
                animateVisibility(removeImageView, false)

                animateVisibility(successImageView, false)

                animateVisibility(progressBar, false)
                animateVisibility(biometricImageView, false)

                // ERROR ignores viewState.code and marks all four dots, whatever the entered
                // length.
                setDotBackgrounds(
                    dotErrorBackground,
                    dotErrorBackground,
                    dotErrorBackground,
                    dotErrorBackground
                )

                // The shake only plays on the switch into ERROR, so pushing the same ERROR state
                // again does not restart it.
                if (statusChanged) {
                    // One Animation instance is shared by all four dots and started once, so they
                    // move together. clearAnimation drops any animation still attached from an
                    // earlier error.
                    val animation = AnimationUtils.loadAnimation(
                        context,
                        R.anim.pin_code_drag
                    )

                    code1View.apply {
                        clearAnimation()
                        setAnimation(animation)
                    }
                    code2View.apply {
                        clearAnimation()
                        setAnimation(animation)
                    }
                    code3View.apply {
                        clearAnimation()
                        setAnimation(animation)
                    }
                    code4View.apply {
                        clearAnimation()
                        setAnimation(animation)
                    }

                    animation.start()
                }
            }
            // SUCCESS does not update the dot backgrounds; the dots keep whatever they last showed
            // and are animated out.
            Status.SUCCESS -> {
                isClickable = false
                isEnabled = false
                animateVisibility(code1View, false)
                animateVisibility(code2View, false)
                animateVisibility(code3View, false)
                animateVisibility(code4View, false)
                animateVisibility(removeImageView, false)

                animateVisibility(successImageView, true)

                animateVisibility(progressBar, false)
                animateVisibility(biometricImageView, false)
            }
        }
    }

    /**
     * Pushes the container's clickability down to every child, including the dots, so that locking
     * the widget also blocks each key.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)

        pin1View.setClickableIfChanged(clickable)
        pin2View.setClickableIfChanged(clickable)
        pin3View.setClickableIfChanged(clickable)
        pin4View.setClickableIfChanged(clickable)
        pin5View.setClickableIfChanged(clickable)
        pin6View.setClickableIfChanged(clickable)
        pin7View.setClickableIfChanged(clickable)
        pin8View.setClickableIfChanged(clickable)
        pin9View.setClickableIfChanged(clickable)
        pin0View.setClickableIfChanged(clickable)

        code1View.setClickableIfChanged(clickable)
        code2View.setClickableIfChanged(clickable)
        code3View.setClickableIfChanged(clickable)
        code4View.setClickableIfChanged(clickable)
        removeImageView.setClickableIfChanged(clickable)
        biometricImageView.setClickableIfChanged(clickable)
    }

    /**
     * Does for enabled state what setClickable does for clickability, on the same sixteen
     * children.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        pin1View.setEnabledIfChanged(enabled)
        pin2View.setEnabledIfChanged(enabled)
        pin3View.setEnabledIfChanged(enabled)
        pin4View.setEnabledIfChanged(enabled)
        pin5View.setEnabledIfChanged(enabled)
        pin6View.setEnabledIfChanged(enabled)
        pin7View.setEnabledIfChanged(enabled)
        pin8View.setEnabledIfChanged(enabled)
        pin9View.setEnabledIfChanged(enabled)
        pin0View.setEnabledIfChanged(enabled)

        code1View.setEnabledIfChanged(enabled)
        code2View.setEnabledIfChanged(enabled)
        code3View.setEnabledIfChanged(enabled)
        code4View.setEnabledIfChanged(enabled)
        removeImageView.setEnabledIfChanged(enabled)
        biometricImageView.setEnabledIfChanged(enabled)
    }

    override fun onClick(v: View?) {
        if (v == null) return

        // Copying the property into a local keeps one listener for the whole dispatch.
        val listener = listener ?: return

        // Ids not listed here, such as the dots, are ignored.
        when (v.id) {
            R.id.pin_1 -> listener.onDigitEntered('1')
            R.id.pin_2 -> listener.onDigitEntered('2')
            R.id.pin_3 -> listener.onDigitEntered('3')
            R.id.pin_4 -> listener.onDigitEntered('4')
            R.id.pin_5 -> listener.onDigitEntered('5')
            R.id.pin_6 -> listener.onDigitEntered('6')
            R.id.pin_7 -> listener.onDigitEntered('7')
            R.id.pin_8 -> listener.onDigitEntered('8')
            R.id.pin_9 -> listener.onDigitEntered('9')
            R.id.pin_0 -> listener.onDigitEntered('0')
            // Only reports the request; the caller shortens its own code and calls applyViewState
            // to update the dots.
            R.id.remove_image_view -> listener.removeLast()
            R.id.biometric_image_view -> listener.onBiometricClick()
        }
    }

    /**
     * The four arguments map in order to code1View through code4View.
     */
    private fun setDotBackgrounds(
        @DrawableRes bouncingBallDrawableResId1: Int,
        @DrawableRes bouncingBallDrawableResId2: Int,
        @DrawableRes bouncingBallDrawableResId3: Int,
        @DrawableRes bouncingBallDrawableResId4: Int
    ) {
        code1View.setBackgroundResource(bouncingBallDrawableResId1)
        code2View.setBackgroundResource(bouncingBallDrawableResId2)
        code3View.setBackgroundResource(bouncingBallDrawableResId3)
        code4View.setBackgroundResource(bouncingBallDrawableResId4)
    }

    /**
     * Complete input for applyViewState. code is only read for its length, and only in LOADING and
     * the two NORMAL statuses. removeVisible and biometricVisible only take effect in NORMAL.
     * Being Serializable, it can be put into a Bundle.
     */
    data class ViewState(
        val code: String,
        val status: Status,
        val removeVisible: Boolean,
        val biometricVisible: Boolean
    ) : Serializable {

        /**
         * LOADING shows the progress bar, ERROR marks and shakes the dots, SUCCESS shows the
         * success icon, and the two NORMAL values differ only in whether input is allowed.
         */
        enum class Status {
            LOADING, ERROR, NORMAL, NORMAL_AND_LOCKED, SUCCESS
        }
    }

    /**
     * Callbacks for key taps, each triggered from onClick by the tapped view's id.
     */
    interface PinCodeListener {
        fun onDigitEntered(digit: Char)
        fun onBiometricClick()
        fun removeLast()
    }
}
