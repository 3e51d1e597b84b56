/*
 * Builds the first account recovery screen, a form with a single phone number field. createBinding
 * inflates the layout and checks each required view before wrapping them in ScrollFormBinding5.
 * The base fragment then calls onBindingCreated, createFieldStates, onBindingReady and
 * onFieldsChanged with that binding. createFieldStates and onBindingReady both read the phone
 * rules from betting.getLanguage(), so validation and the field controller use the same rule set.
 * The view model is created lazily from the argument phone and fieldIds, and is handed to the base
 * through createViewModel.
 */
package com.welteza.app.ui.dordaVel

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.bet.R.id as Id
import com.welteza.app.model.Screen
import com.welteza.app.model.uIPhoneRules
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.EditTextWrapper
import app.ui.binding.ScrollFormBinding5
import app.ui.dialogs.PhoneFieldController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.recovery.ContinueAction
import app.recovery.ContinueClickListener
import app.recovery.RecoveryPhoneInputs
import app.recovery.RecoveryStep1FragmentArgs
import app.recovery.RecoveryStep1ViewModel
import app.support.chat.ToolbarActivityModel
import app.form.validation.PhoneInput
import app.form.validation.PhoneInputWidget
import app.form.validation.phoneRule
import app.form.validation.requiredRule
import app.util.animateLayout
import app.util.sendModelToActivity
import app.util.setImeActionCallback
import app.util.setOnClickAction

class RecoveryStep1Fragment : BaseInputFragmentV2<ScrollFormBinding5, RecoveryPhoneInputs>() {

    /**
     * The arguments are parsed on first access, not when the fragment is constructed, so they are
     * first read when the view model is requested.
     */
    private val args by lazy {
        RecoveryStep1FragmentArgs.fromBundle(safeArguments)
    }

    /**
     * Koin builds the view model lazily and passes the argument phone and fieldIds in this order.
     */
    val viewModel by viewModel<RecoveryStep1ViewModel> {
        parametersOf(
            args.phone,
            fieldIds,
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ScrollFormBinding5 {
        val view = inflater.inflate(R.layout.fragment_recovery_step_1, parent, false)
        // every required child view has to be present, otherwise the missing id is reported
        var missingId = Id.content
        // Each lookup that succeeds moves missingId to the next id before that id is looked up.
        // For example, if content is found but next_button is not, missingId is next_button when
        // control reaches the throw.
        val formLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, Id.content)
        if (formLayout != null) {
            missingId = Id.next_button
            val captionText = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.next_button)
            if (captionText != null) {
                missingId = Id.phone_edit_text
                val phoneEditText = ViewBindings.findChildViewById<EditTextWrapper>(view, Id.phone_edit_text)
                if (phoneEditText != null) {
                    // The root view itself must be a NestedScrollView, or the cast throws
                    // ClassCastException. The same view fills both the root slot and the
                    // innerScrollView slot.
                    val innerScrollView = view as NestedScrollView
                    missingId = Id.title_text_view
                    // The title view is only checked for presence and is not passed into the
                    // binding.
                    if ((ViewBindings.findChildViewById(view, Id.title_text_view) as AppCompatTextView?) != null) {
                        return ScrollFormBinding5(
                            innerScrollView,
                            formLayout,
                            captionText,
                            phoneEditText,
                            innerScrollView
                        )
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getScreen(): Screen = Screen.RECOVERY_STEP_1

    override fun onBindingCreated(binding: ScrollFormBinding5, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Sets the host toolbar title and a progress value of 25 for this step.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.enter_phone_number.toTextWrapper(),
                progress = 25,
            )
        )

        binding.captionText.setOnClickAction(
            action = ContinueClickListener(this)
        )
        val phoneEditText = binding.phoneEditText
        // The keyboard action on the inner edit text starts the same continue flow as the button,
        // through ContinueAction instead of ContinueClickListener.
        phoneEditText.internalEditText.setImeActionCallback(ContinueAction(this))

        // setAutofillHints exists only from API 26, hence the version check; older devices get no
        // autofill hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            phoneEditText.internalEditText.setAutofillHints("phoneNumber")
        }
    }

    /**
     * A positive timeForAnim animates the form layout over 250 ms, while zero or a negative value
     * skips the animation.
     */
    override fun onFieldsChanged(
        binding: ScrollFormBinding5,
        viewState: RecoveryPhoneInputs,
        timeForAnim: Int
    ) {
        // animate layout on update
        if (timeForAnim > 0) binding.formLayout.animateLayout(250L)
    }

    /**
     * Returns one PhoneInput whose rules reject an empty value with validation_phone_is_empty and
     * check the number against the language phone rules.
     */
    override fun createFieldStates(binding: ScrollFormBinding5): List<PhoneInput> {
        val uiPhoneRules = betting.getLanguage().uIPhoneRules
        val validationRules = listOf(
            requiredRule(R.string.validation_phone_is_empty, this),
            phoneRule(uiPhoneRules)
        )
        return listOf(
            PhoneInput(
                validationRules,
                PhoneInputWidget(uiPhoneRules, binding.phoneEditText),
                uiPhoneRules
            )
        )
    }

    /**
     * Returns null when no binding exists.
     */
    override fun getScrollView(): NestedScrollView? = binding?.innerScrollView

    override fun createViewModel(): BaseInputViewModel<RecoveryPhoneInputs> = viewModel

    override fun onBindingReady(binding: ScrollFormBinding5) {
        val uiPhoneRules = betting.getLanguage().uIPhoneRules
        // Attaches a field controller to the phone edit text, using the same language rules as
        // validation.
        PhoneFieldController(uiPhoneRules, binding.phoneEditText)
    }
}
