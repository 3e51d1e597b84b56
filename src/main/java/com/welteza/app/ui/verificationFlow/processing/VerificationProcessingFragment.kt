/*
 * Shows a verification-in-progress screen for a contact whose type and value arrive as fragment
 * arguments. createBinding inflates the layout, checks that every required view is present and
 * builds the binding, failing with the first missing view's name. onBindingCreated then sets the
 * toolbar title, fills the first description from the contact type and value, and attaches the
 * refresh listener to the action button. bindComponents observes the view model and copies each
 * state into the action button and the refresh label. Back presses run the auth-finish navigation
 * command.
 */
package com.welteza.app.ui.verificationFlow.processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.ContactType
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import com.welteza.app.uiCore.widget.StepsView
import app.ui.binding.ScrollTwoTextLoadingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.support.chat.ToolbarActivityModel
import app.util.fromHtml
import app.util.sendModelToActivity
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.verification.processing.RefreshClickListener
import app.verification.processing.VerificationProcessingViewModel

class VerificationProcessingFragment : BaseFragment<ScrollTwoTextLoadingBinding>() {

    /**
     * Both arguments are read once, on first access, as raw strings; contactType is only turned
     * into a ContactType later in onBindingCreated.
     */
    private val contactType by lazy { safeArguments.getString("contactType") }
    private val contactValue by lazy { safeArguments.getString("contactValue") }

    val viewModel: VerificationProcessingViewModel by viewModel()

    /**
     * Returning true reports the back press as handled once AuthFinishNavCmd has run.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getScreen(): Screen = OtherScreens.VERIFICATION_PROCESSING

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollTwoTextLoadingBinding {
        val view = inflater.inflate(
            R.layout.fragment_verification_processing,
            container,
            false
        )
        // Each required view is looked up in turn; the first one missing is reported by its id.
        var missingId = com.appsflyer.R.id.content
        // Lookups run in a fixed order: content, first description, second description, animation,
        // refresh label, refresh button, steps view, title. missingId is set before each lookup,
        // so the error names the first view that failed. For example, if only steps_view is
        // absent, the else branch leaves missingId at steps_view.
        if (ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as ConstraintLayout? != null) {
            missingId = R.id.description_1_text_view
            val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_1_text_view)
            if (firstText != null) {
                missingId = R.id.description_2_text_view
                if (ViewBindings.findChildViewById(view, R.id.description_2_text_view) as AppCompatTextView? != null) {
                    missingId = R.id.lottie_animation_view
                    if (ViewBindings.findChildViewById(view, R.id.lottie_animation_view) as LottieAnimationView? != null) {
                        missingId = R.id.refresh_label_text_view
                        val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.refresh_label_text_view)
                        if (secondText != null) {
                            missingId = R.id.refresh_status_button
                            val refreshStatusButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.refresh_status_button)
                            if (refreshStatusButton != null) {
                                // The inflated root must itself be a NestedScrollView, or this
                                // cast throws.
                                val root = view as NestedScrollView
                                if (ViewBindings.findChildViewById(view, R.id.steps_view) as StepsView? != null) {
                                    if (ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView? != null) {
                                        // Only the root, the two text views and the button enter
                                        // the binding; the content, animation, steps and title
                                        // views only have to exist.
                                        return ScrollTwoTextLoadingBinding(root, firstText, secondText, refreshStatusButton)
                                    }
                                    missingId = R.id.title_text_view
                                } else {
                                    missingId = R.id.steps_view
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindComponents() {
        super.bindComponents()

        // Null states are skipped, and so are states that arrive while the binding is null.
        viewModel.state?.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            val binding = binding ?: return@observe
            with(binding) {
                actionButton.applyModel(state.button)

                // secondText is the refresh_label_text_view found in createBinding, and
                // actionButton is the refresh_status_button.
                secondText.setTextIfChanged(state.text)
            }
        }
    }

    override fun onBindingCreated(binding: ScrollTwoTextLoadingBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(ToolbarActivityModel(titleTW = R.string.verification.toTextWrapper()))

        // Phone-based messengers map to the phone template and login-based ones to the login
        // template; any other type, including null, gets the default template.
        fun getIconGroupLabel(contactType: ContactType?): Int {
            return when (contactType) {
                ContactType.WHATS_APP,
                ContactType.TELEGRAM_PHONE,
                ContactType.VIBER -> {
                    R.string.identification_pro_processing_description_1_with_phone
                }

                ContactType.TELEGRAM_LOGIN,
                ContactType.SKYPE -> {
                    R.string.identification_pro_processing_description_1_with_login
                }

                else -> R.string.identification_pro_processing_description_1_default
            }
        }

        with(binding) {
            // The argument is trimmed before parsing, so " 3 " becomes 3; a missing or non-numeric
            // value passes null to fromStoreValue.
            val ct = ContactType.fromStoreValue(contactType?.trim()?.toIntOrNull())
            val labelResId = getIconGroupLabel(contactType = ct)
            // Only the phone and login templates carry the [METHOD] and [DATA] placeholders.
            val text: CharSequence =
                if (ct != null && labelResId != R.string.identification_pro_processing_description_1_default) {
                    val label = getResourceString(ct.commonLabelResId)
                    // A missing contact value becomes an empty string, so [DATA] is replaced by an
                    // empty bold element.
                    val value = contactValue.orEmpty()
                    getResourceString(labelResId)
                        .replace("[METHOD]", "<b>$label</b>")
                        .replace("[DATA]", "<b>$value</b>")
                        .fromHtml()
                } else {
                    // The default template is set as plain text and is not parsed as HTML.
                    getResourceString(labelResId)
                }

            firstText.text = text

            // The listener receives the fragment itself rather than the binding.
            actionButton.setOnClickAction(RefreshClickListener(this@VerificationProcessingFragment))

        }
    }
}
