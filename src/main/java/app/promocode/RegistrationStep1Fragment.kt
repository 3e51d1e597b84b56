/*
 * Drives the first registration screen, which has currency, date of birth, email and promo code
 * fields, an agreement checkbox and a register button. Each field is shown, labelled and validated
 * according to registrationConfig. User actions go to the shared registrationViewModel, and state
 * comes back through onFieldsChanged, which toggles enablement and applies the button model. The
 * currency selector answers through deliverResult. Millis emitted by the view model open a date
 * picker, and the chosen date is written back to the field as formatted text. The layout must hold
 * every id read in createBinding, and its root must be a NestedScrollView.
 */
package app.promocode

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.args.registration.RegistrationViewModel
import com.welteza.app.bet.R
import app.ui.binding.CheckoutFormBinding
import app.contract.ActivityLinkMovementMethod
import app.contract.AgreementTextProvider
import datepicker.DatePickerDialogs
import app.form.validation.EditTextInputWidget
import app.form.validation.FocusAction
import app.form.validation.ValidatedInput
import app.form.validation.ValidationRule
import app.form.validation.dateOfBirthAgeRule
import app.form.validation.dateOfBirthRequired
import app.form.validation.dateOfBirthRule
import app.form.validation.emailRequired
import app.form.validation.emailRule
import app.form.validation.requiredRule
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.RegCurrencySelectorBundle
import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.SelectorDialogNavCmd
import com.welteza.app.model.registrationConfig
import com.welteza.app.model.textWrapper.toTextWrapper
import selector.SelectorBundle
import selector.SelectorResultListener
import app.support.chat.ToolbarActivityModel
import app.ui.dialogs.ClearableEditTextController
import app.ui.dialogs.DateInputBinder
import com.welteza.app.uiCore.BaseActivity
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import app.util.DateFormats
import app.util.addFocusChangeListener
import app.util.loadResourceImage
import app.util.sendModelToActivity
import app.util.setCheckBoxChecked
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import java.util.Calendar

abstract class RegistrationStep1Fragment :
    BaseInputFragmentV2<CheckoutFormBinding, RegistrationViewState>(),
    SelectorResultListener {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    abstract val registrationBundle: RegistrationBundle
    abstract val registrationViewModel: RegistrationViewModel

    override fun getScrollView(): NestedScrollView? = binding?.footerScroll
    override fun getScreen(): Screen? = Screen.REGISTRATION_STEP_1

    private val dateFormat = DateFormats.createDateOnlyFormat()
    val dateOfBirthHint = lazy { getResourceString(R.string.date_of_birth) }
    /**
     * Passed as the first argument to both dateOfBirthRule and dateOfBirthAgeRule.
     */
    private val dateOfBirthYearLimit = 10

    /**
     * Back runs AuthFinishNavCmd and returns true, so the press counts as handled.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun deliverResult(result: Any?, selectorBundle: SelectorBundle) {
        if (selectorBundle is RegCurrencySelectorBundle) {
            // Results from other selectors are ignored, and a result that is not a BetCurrency
            // returns before focus moves.
            val bc = result as? BetCurrency ?: return

            with(registrationViewModel) {
                // Only a changed currency rewrites the field text and posts state; picking the
                // same currency again just moves focus.
                if (formState.currency != bc) {
                    formState.currency = bc
                    setFieldValue(R.id.currency_edit_text, currenciesHelper.format(bc))
                    postState()
                }
                // Focus goes to the next visible field after currency: date of birth, otherwise
                // email, otherwise promo code.
                if (registrationConfig.isDateOfBirthVisible) {
                    focusAfterDelay(R.id.date_of_birth_edit_text)
                } else if (registrationConfig.isEmailVisible) {
                    focusAfterDelay(R.id.email_edit_text)
                } else {
                    focusAfterDelay(R.id.promo_code_edit_text)
                }
            }
        }
    }

    override fun bindComponents() {
        super.bindComponents()
        // Each emitted millis value opens the picker, and the date field loses focus first.
        registrationViewModel.dateOfBirthMillisLiveData?.observe(viewLifecycleOwner) { millis ->
            if (millis != null) {
                val currentDateBirth = millis
                onFocusRequested(R.id.date_of_birth_edit_text, FocusAction.CLEAR_FOCUS)

                // Latest allowed birth date: today minus the minimum age, at the start of the day
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.YEAR, registrationConfig.age * -1)
                val maxTimestamp = DateFormats.startOfDay(calendar.timeInMillis)

                // Example: with age 18, maxTimestamp is the start of the day 18 years ago. A later
                // birth date opens the picker at maxTimestamp, while an earlier one opens at its
                // own value.
                val result = if (currentDateBirth > maxTimestamp) maxTimestamp else currentDateBirth
                DatePickerDialogs.showDatePicker(context, result, maxTimestamp, null) { res ->
                    onFocusRequested(R.id.date_of_birth_edit_text, FocusAction.CLEAR_FOCUS)
                    // The picked millis are formatted with the same dateFormat that the date rules
                    // receive.
                    registrationViewModel.setFieldValue(R.id.date_of_birth_edit_text, DateFormats.formatTimestamp(res, dateFormat))
                }
            }
        }
    }

    override fun onBindingCreated(binding: CheckoutFormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The toolbar title is the phone number taken from the registration bundle.
        sendModelToActivity(this, ToolbarActivityModel(registrationBundle.uiPhone.toTextWrapper()))

        with(binding) {
            secondField.internalEditText.addFocusChangeListener(
                DateOfBirthFocusListener(binding, this@RegistrationStep1Fragment)
            )

            // The outer hint wording marks the field as optional when the config says so; the
            // email field below follows the same rule.
            if (registrationConfig.isDateOfBirthOptional) {
                secondField.setHint(R.string.date_of_birth_optional)
            } else {
                secondField.setHint(R.string.date_of_birth)
            }

            if (registrationConfig.isEmailOptional) {
                thirdField.setHint(R.string.email_optional)
            } else {
                thirdField.setHint(R.string.email)
            }

            // The inner edit text gets a sample date as its own hint, in addition to the outer
            // label set above.
            secondField.internalEditText.setHint("01.12.1999")

            setVisibleOrGone(thirdField, registrationConfig.isEmailVisible)
            setVisibleOrGone(firstField, registrationConfig.isCurrencyVisible)
            setVisibleOrGone(secondField, registrationConfig.isDateOfBirthVisible)
            // The hint text under the date field shares that field's visibility.
            setVisibleOrGone(hintText, registrationConfig.isDateOfBirthVisible)

            // The register button and the IME action on the promo code field both call
            // wannaRegister.
            button.setOnClickAction {
                registrationViewModel.wannaRegister()
            }

            fourthField.internalEditText.setImeActionCallback {
                registrationViewModel.wannaRegister()
            }

            checkBox.setOnCheckedChangeListener(CheckedChangeListener(this@RegistrationStep1Fragment))

            // The currency is picked from a selector dialog instead of being typed
            with(firstField.internalEditText) {
                // With focus and key input off, the click action below is the only way to change
                // the currency.
                isFocusable = false
                isFocusableInTouchMode = false
                keyListener = null

                setOnClickAction {
                    // Focus is cleared before the selector dialog opens, and the current currency
                    // is passed so the dialog knows the present choice.
                    onFocusRequested(R.id.currency_edit_text, FocusAction.CLEAR_FOCUS)
                    with(registrationViewModel) {
                        postNavCommand(SelectorDialogNavCmd(RegCurrencySelectorBundle(formState.currency)))
                    }
                }
            }

            // Autofill hints need API 26 or higher. The date field uses a custom hint string
            // because View has no such constant for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                thirdField.internalEditText.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
                secondField.internalEditText.setAutofillHints("birthDateFull")
            }

            fourthField.internalEditText.imeOptions = 0

            label.text = AgreementTextProvider.getAgreementText()
            // The cast assumes the host activity is a BaseActivity, and links in the agreement
            // text are handled through that activity.
            label.movementMethod = ActivityLinkMovementMethod(activity as BaseActivity<*>)
        }
    }

    override fun onFieldsChanged(binding: CheckoutFormBinding, viewState: RegistrationViewState, count: Int) {
        with(binding) {
            val isLoading = viewState.isLoading

            // While loading, every field is disabled. Otherwise all fields are enabled and then
            // hidden ones are disabled again, so a hidden currency, date or email field does not
            // stay enabled.
            if (isLoading) {
                setFieldsEnabled(false)
            } else {
                setFieldsEnabled(true)
                thirdField.setEnabledIfChanged(registrationConfig.isEmailVisible)
                firstField.setEnabledIfChanged(registrationConfig.isCurrencyVisible)
                secondField.setEnabledIfChanged(registrationConfig.isDateOfBirthVisible)
            }

            // The button model comes straight from the view state, so its loading look follows
            // isLoading.
            button.applyModel(viewState.registerButtonState)

            val nonLoading = isLoading.not()

            // The checkbox and agreement link are locked while loading, but the checkbox still
            // mirrors isAgreementChecked.
            checkBox.setEnabledIfChanged(nonLoading)
            checkBox.setCheckBoxChecked(viewState.isAgreementChecked)
            label.setClickableIfChanged(nonLoading)
            // Runs after the loading branch, so isPromoCodeVisible and the loading state together
            // decide whether the promo code field is enabled.
            fourthField.setEnabledIfChanged(viewState.isPromoCodeVisible && nonLoading)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutFormBinding {
        val view = inflater.inflate(R.layout.fragment_reg_step_1, container, false)
        // The root scrolls the whole form, the footer with it.
        val scroll = view as NestedScrollView
        // The scroll view is passed twice, once as the root and again as the last argument, so the
        // footer scroll is the root itself.
        return CheckoutFormBinding(
            scroll, view.findViewById(R.id.agreement_check_box), view.findViewById(R.id.agreement_text_view),
            view.findViewById(R.id.currency_edit_text), view.findViewById(R.id.date_of_birth_edit_text),
            view.findViewById(R.id.date_of_birth_hint_text_view), view.findViewById(R.id.email_edit_text),
            view.findViewById(R.id.promo_code_edit_text), view.findViewById(R.id.register_button), scroll,
        )
    }

    /**
     * Inputs are listed as currency, date of birth, email and promo code, matching firstField
     * through fourthField. Hidden fields carry no rules, and optional ones skip their required
     * rule.
     */
    override fun createFieldStates(binding: CheckoutFormBinding): List<ValidatedInput> {
        return with(binding) {
            listOf(
                ValidatedInput(
                    EditTextInputWidget(firstField),
                    if (registrationConfig.isCurrencyVisible) {
                        if (registrationConfig.isCurrencyOptional) {
                            emptyList()
                        } else {
                            listOf<ValidationRule>(
                                requiredRule(R.string.validation_currency_is_empty, this@RegistrationStep1Fragment)
                            )
                        }
                    } else {
                        emptyList()
                    },
                    true
                ),
                ValidatedInput(
                    EditTextInputWidget(secondField),
                    if (registrationConfig.isDateOfBirthVisible) {
                        // An optional date gets only the format and age rules, with true as their
                        // last argument. A required date puts dateOfBirthRequired first and passes
                        // false to the other two.
                        if (registrationConfig.isDateOfBirthOptional) {
                            listOf(
                                this@RegistrationStep1Fragment.dateOfBirthRule(
                                    dateOfBirthYearLimit, dateFormat, true
                                ),
                                this@RegistrationStep1Fragment.dateOfBirthAgeRule(
                                    dateOfBirthYearLimit, dateFormat, true
                                )
                            )
                        } else {
                            listOf(
                                this@RegistrationStep1Fragment.dateOfBirthRequired(),
                                this@RegistrationStep1Fragment.dateOfBirthRule(
                                    dateOfBirthYearLimit, dateFormat, false
                                ),
                                this@RegistrationStep1Fragment.dateOfBirthAgeRule(
                                    dateOfBirthYearLimit, dateFormat, false
                                )
                            )
                        }
                    } else {
                        emptyList()
                    },
                    true
                ),
                ValidatedInput(
                    EditTextInputWidget(thirdField),
                    if (registrationConfig.isEmailVisible) {
                        // Email mirrors the date case: optional gets emailRule(true), and required
                        // puts emailRequired before emailRule(false).
                        if (registrationConfig.isEmailOptional) {
                            listOf(
                                this@RegistrationStep1Fragment.emailRule(true)
                            )
                        } else {
                            listOf(
                                this@RegistrationStep1Fragment.emailRequired(),
                                this@RegistrationStep1Fragment.emailRule(false)
                            )
                        }
                    } else {
                        emptyList()
                    },
                    true
                ),
                ValidatedInput(
                    EditTextInputWidget(fourthField),
                    emptyList(),
                    true
                ),
            )
        }
    }

    /**
     * Returns the shared registrationViewModel rather than creating a new one, so this fragment
     * and deliverResult work on the same state.
     */
    override fun createViewModel(): BaseInputViewModel<RegistrationViewState> {
        return registrationViewModel
    }

    override fun onBindingReady(binding: CheckoutFormBinding) {
        with(binding) {
            // Clear buttons go on the email and promo code fields. The date field is wired to
            // DateOfBirthClickListener through DateInputBinder.
            ClearableEditTextController(thirdField)
            ClearableEditTextController(fourthField)
            DateInputBinder(DateOfBirthClickListener(this@RegistrationStep1Fragment), secondField)

            // When the currency field has a right icon, it shows a drop-down arrow that also opens
            // the currency selector.
            firstField.rightImageView?.let {
                it.loadResourceImage(R.drawable.ic_arrow_drop_down_2)
                setVisibleOrGone(it, true)
                it.setOnClickListener(CurrencyClickListener(this@RegistrationStep1Fragment))
            }
        }
    }

}
