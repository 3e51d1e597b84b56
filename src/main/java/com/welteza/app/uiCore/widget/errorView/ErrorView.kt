/*
 * Shows an error screen with an optional theme-driven Lottie animation, a title, a linkified HTML
 * message, an optional QR code and up to three action buttons. The constructor inflates the
 * layout, binds the child views and wires the clicks once. Each click handler reads the current
 * action fields when it fires, so render can swap actions without re-registering listeners. render
 * stores the state it was given, and the next render compares against it to skip reloading the
 * animation. The QR click also reads that stored state to copy the code.
 */
package com.welteza.app.uiCore.widget.errorView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.DEFAULT_SENTRY_ID
import com.welteza.app.model.KoinHelper
import databinding.WidgetErrorBinding
import errorview.ButtonsState
import app.error3.ErrorViewBinder
import app.error3.ErrorViewState
import app.error3.NavAction
import app.error3.NavActionHandler
import app.profile.header.NavCmdEvents
import app.contract.ActivityLinkMovementMethod
import app.util.copyLabeledResourceText
import app.util.findActivity
import app.util.fromHtml
import app.util.resolveThemeAttribute
import app.util.resolveThemeAttributeResourceId
import app.util.setDrawableIfChanged
import app.util.setOnClickAction
import app.util.setQrCodeImage
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import app.util.setWrappedText

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Exposed as a plain field to Java callers; while it is null, every button click is ignored.
     */
    @JvmField
    var actionListener: NavActionHandler? = null

    /**
     * These actions are replaced on every render; a null action makes its button's click do
     * nothing.
     */
    var secondaryAction: NavAction? = null
    var primaryAction: NavAction? = null
    var tertiaryAction: NavAction? = null

    /**
     * Assigned once in init and never null afterwards, because init throws when a required child
     * is missing.
     */
    val binding: WidgetErrorBinding

    /**
     * Wraps the same binding and caches the last applied ButtonsState, which render uses to skip
     * redundant visibility changes.
     */
    val buttonsController: ErrorViewBinder

    /**
     * The last rendered state, or null before the first render.
     */
    var viewState: ErrorViewState? = null

    init {
        // The layout is inflated with this view as its parent, so its children are attached
        // directly and the id lookups below run against this view.
        View.inflate(context, R.layout.widget_error, this)

        // Looks up every required child view; viewId holds the id of the first one missing
        var viewId = R.id.barrier_button_bottom
        val boundViews: WidgetErrorBinding? = run bind@{
            val barrier: Barrier? = ViewBindings.findChildViewById<Barrier>(this, viewId)
            if (barrier == null) return@bind null

            viewId = R.id.lottie_animation_view
            val lottieAnimationView: LottieAnimationView = ViewBindings.findChildViewById<LottieAnimationView>(this, viewId) ?: return@bind null

            viewId = R.id.message_text_view
            val messageTextView: AppCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, viewId) ?: return@bind null

            viewId = R.id.primary_button
            val primaryButton: AppCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, viewId) ?: return@bind null

            viewId = R.id.qr_code_content
            val qrCodeContent: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(this, viewId) ?: return@bind null

            viewId = R.id.qr_code_hint_text_view
            val qrCodeHintTextView: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(this, viewId)
            if (qrCodeHintTextView == null) return@bind null

            viewId = R.id.qr_code_image_view
            val qrCodeImageView: AppCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, viewId) ?: return@bind null

            viewId = R.id.secondary_button
            val secondaryButton: AppCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, viewId) ?: return@bind null

            viewId = R.id.secondary_button_variant_2
            val secondaryButtonVariant2: AppCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, viewId) ?: return@bind null

            viewId = R.id.tertiary_button
            val tertiaryButton: AppCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, viewId) ?: return@bind null

            viewId = R.id.title_text_view
            val titleTextView: AppCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, viewId) ?: return@bind null

            WidgetErrorBinding(
                this,
                lottieAnimationView,
                messageTextView,
                primaryButton,
                qrCodeContent,
                qrCodeImageView,
                secondaryButton,
                secondaryButtonVariant2,
                tertiaryButton,
                titleTextView
            )
        }
        // viewId still holds the id of the first lookup that failed, so the exception names that
        // exact resource.
        binding = boundViews
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(viewId))

        buttonsController = ErrorViewBinder(binding)

        // Both secondary buttons dispatch secondaryAction, so whichever variant render shows
        // behaves the same.
        binding.primaryButton.setOnClickAction {
            primaryAction?.let { actionListener?.onAction(it) }
        }
        binding.secondaryButton.setOnClickAction {
            secondaryAction?.let { actionListener?.onAction(it) }
        }
        binding.secondaryButtonVariant2.setOnClickAction {
            secondaryAction?.let { actionListener?.onAction(it) }
        }
        binding.tertiaryButton.setOnClickAction {
            tertiaryAction?.let { actionListener?.onAction(it) }
        }
        // Tapping the QR image copies the stored qrText under the error_code label, but only when
        // that text is not blank.
        binding.qrCodeImageView.setOnClickAction {
            viewState?.qrText?.takeIf { it.isNotBlank() }?.let { code ->
                copyLabeledResourceText(context, R.string.error_code, code)
            }
        }

        // Gives horizontal padding of normalSpace on both left and right, with zero top and bottom
        // padding.
        with(resources.getDimensionPixelSize(R.dimen.normalSpace)) {
            setPadding(this, 0, this, 0)
        }
    }

    fun render(viewState: ErrorViewState) {
        val previousLottieAttrRes = this.viewState?.lottieAttrRes
        val lottieAttrRes = viewState.lottieAttrRes

        // On the first render there is no previous state, so any non-null attribute is resolved.
        // After that, the animation is reloaded only when the attribute changes, which keeps a
        // running animation from restarting.
        if (previousLottieAttrRes != lottieAttrRes) {
            val lottieRes = resolveThemeAttributeResourceId(context, lottieAttrRes)

            // When the attribute resolves to no resource, the view is made INVISIBLE rather than
            // GONE, so it keeps its layout space, and its animation is stopped.
            if (lottieRes == null) {
                setVisibilityIfChanged(View.INVISIBLE, binding.lottieAnimationView)
                binding.lottieAnimationView.pauseAnimation()
                binding.lottieAnimationView.cancelAnimation()
            } else {
                setVisibilityIfChanged(View.VISIBLE, binding.lottieAnimationView)
                binding.lottieAnimationView.setAnimation(lottieRes)
                binding.lottieAnimationView.playAnimation()
            }
        }

        viewState.title.unwrap().let {
            // A null or empty title collapses the title view to GONE.
            if (it.isNullOrEmpty()) {
                binding.titleTextView.setVisibleOrGone(false)
            } else {
                binding.titleTextView.setVisibleOrGone(true)
                binding.titleTextView.setTextIfChanged(it)
            }
        }

        viewState.message.unwrap().let { message ->
            if (message.isNullOrEmpty()) {
                binding.messageTextView.setVisibleOrGone(false)
                // The text is cleared as well as hidden, so a stale linked message does not remain
                // in the view.
                binding.messageTextView.setTextIfChanged(null)
            } else {
                binding.messageTextView.setVisibleOrGone(true)

                // Newlines become <br> because HTML parsing would otherwise collapse them, and
                // {scheme} is swapped for the app's deep link scheme before parsing. For example,
                // "Hi\nopen {scheme}://x" becomes "Hi<br>open " followed by that scheme and
                // "://x". If the activity does not implement NavCmdEvents, null is passed.
                val linked = KoinHelper.customLinkify.addLinks(
                    message
                        .replace(oldValue = "\n", newValue = "<br>")
                        .replace(
                            oldValue = "{scheme}",
                            newValue = context.getString(R.string.deep_link_app_scheme)
                        )
                        .fromHtml(),
                    resolveThemeAttribute(R.attr.colorLink, context),
                    findActivity() as? NavCmdEvents,
                )

                with(binding.messageTextView) {
                    setTextIfChanged(linked)
                    // The link movement method is set so the links added above respond to taps.
                    movementMethod = ActivityLinkMovementMethod(this@ErrorView.findActivity())
                }
            }
        }

        val sentryDefaultID = DEFAULT_SENTRY_ID
        val qrCode = viewState.qrText
        // The QR block is hidden when the text is blank or contains DEFAULT_SENTRY_ID.
        val hideQrCodeImage = qrCode.contains(sentryDefaultID) || qrCode.isBlank()

        if (!hideQrCodeImage) {
            binding.qrCodeContent.setVisibleOrGone(true)
            binding.qrCodeImageView.setQrCodeImage(
                qrCode,
                0,
                resolveThemeAttribute(R.attr.grayC1, context)
            )
        } else {
            binding.qrCodeContent.setVisibleOrGone(false)
            // Clearing the drawable stops a previous code's image from staying in the hidden view.
            binding.qrCodeImageView.setDrawableIfChanged(null)
        }

        binding.primaryButton.setWrappedText(viewState.primaryButtonText)
        // Both secondary variants get the same text because the button state below decides which
        // one is visible.
        viewState.secondaryButtonText.let {
            binding.secondaryButton.setWrappedText(it)
            binding.secondaryButtonVariant2.setWrappedText(it)
        }
        binding.tertiaryButton.setWrappedText(viewState.tertiaryButtonText)

        this.primaryAction = viewState.primaryButtonAction
        this.secondaryAction = viewState.secondaryButtonAction
        this.tertiaryAction = viewState.tertiaryButtonAction

        // Tertiary visibility is applied on every render, outside the cached button state.
        buttonsController.binding.tertiaryButton.setVisibleOrGone(viewState.tertiaryButtonIsVisible)

        // The two visibility flags map to four states. For example, primary false with secondary
        // true gives ONLY_SECONDARY.
        val buttonsState = if (viewState.primaryButtonIsVisible && viewState.secondaryButtonIsVisible) {
            ButtonsState.BOTH
        } else if (!viewState.primaryButtonIsVisible && !viewState.secondaryButtonIsVisible) {
            ButtonsState.NOTHING
        } else if (viewState.primaryButtonIsVisible && !viewState.secondaryButtonIsVisible) {
            ButtonsState.ONLY_PRIMARY
        } else if (!viewState.primaryButtonIsVisible && viewState.secondaryButtonIsVisible) {
            ButtonsState.ONLY_SECONDARY
        } else {
            ButtonsState.NOTHING
        }

        // Visibility is only rewritten when the computed state differs from the cached one. A
        // visibility change made elsewhere to these buttons is not corrected until the state
        // changes.
        if (buttonsState != buttonsController.state) {
            buttonsController.state = buttonsState

            when (buttonsState) {
                ButtonsState.NOTHING -> {
                    buttonsController.binding.primaryButton.setVisibleOrGone(false)
                    buttonsController.binding.secondaryButton.setVisibleOrGone(false)
                    buttonsController.binding.secondaryButtonVariant2.setVisibleOrGone(false)
                }
                ButtonsState.ONLY_PRIMARY -> {
                    buttonsController.binding.primaryButton.setVisibleOrGone(true)
                    buttonsController.binding.secondaryButton.setVisibleOrGone(false)
                    buttonsController.binding.secondaryButtonVariant2.setVisibleOrGone(false)
                }
                // A lone secondary action is shown on secondaryButtonVariant2, while BOTH uses
                // secondaryButton next to the primary button.
                ButtonsState.ONLY_SECONDARY -> {
                    buttonsController.binding.primaryButton.setVisibleOrGone(false)
                    buttonsController.binding.secondaryButton.setVisibleOrGone(false)
                    buttonsController.binding.secondaryButtonVariant2.setVisibleOrGone(true)
                }
                ButtonsState.BOTH -> {
                    buttonsController.binding.primaryButton.setVisibleOrGone(true)
                    buttonsController.binding.secondaryButton.setVisibleOrGone(true)
                    buttonsController.binding.secondaryButtonVariant2.setVisibleOrGone(false)
                }
            }
        }

        // Stored last so the next render's animation comparison and the QR click handler both see
        // this state.
        this.viewState = viewState
    }

    /**
     * Equivalent to assigning actionListener directly; until a listener is set, button clicks have
     * no effect.
     */
    fun setActionListener(listener: NavActionHandler) {
        actionListener = listener
    }
}
