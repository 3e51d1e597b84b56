/*
 * Runs a verification step where the user picks a contact type and then enters the matching
 * contact: a Skype name, a Viber, WhatsApp or Telegram phone number, or a Telegram login. The base
 * fragment builds validated inputs from createFieldStates, and each view state from the view model
 * is drawn by onFieldsChanged, which shows and enables only the field of the current contact type.
 * A choice arrives through selectContactType. The first Skype or Telegram choice posts an info
 * dialog with id 2003 or 2004. trackEvent reacts to those same ids by asking the view model for
 * contact type input again. After a type change the form is revalidated, a verification order is
 * stored and a new state is posted.
 */
package com.welteza.app.ui.verificationFlow.step2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.bet.R
import com.welteza.app.model.ContactType
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.uiContactTypePhoneRules
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.DialogUIMessage
import contacttype.ContactTypeSelectionListener
import databinding.FragmentVerificationStep2Binding
import app.ui.dialogs.ClearButtonBinder
import app.ui.dialogs.ClearableEditTextController
import app.ui.dialogs.PhoneFieldController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import app.util.animateLayout
import app.util.containsAny
import app.util.loadResourceImage
import app.util.sendModelToActivity
import app.util.setEnabledIfChanged
import app.util.setImeActionListener
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import util.toInt
import app.form.validation.EditTextInputWidget
import app.form.validation.FilledPredicate
import app.form.validation.NonBlankPredicate
import app.form.validation.NotEmptyPredicate
import app.form.validation.PhoneInput
import app.form.validation.PhoneInputWidget
import app.form.validation.TextPresentPredicate
import app.form.validation.UsernameContentPredicate
import validation.UsernameInput
import app.form.validation.UsernameInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.ValidationRule
import app.form.validation.phoneRule
import app.verification2.ContactEditClickListener
import app.verification2.ContactEditFocusAction
import app.verification2.ContactNextStepAction
import app.verification2.VerificationStep2Base
import app.verification2.VerificationStep2ViewModel

class VerificationStep2Fragment : BaseInputFragmentV2<FragmentVerificationStep2Binding, VerificationStep2Base>(),
    ContactTypeSelectionListener {
    /**
     * Resolved through Koin with fieldIds as its parameter. createViewModel hands this same
     * instance to the base fragment.
     */
    val viewModel: VerificationStep2ViewModel by viewModel { parametersOf(fieldIds) }

    override fun getScreen(): Screen =
        OtherScreens.VERIFICATION_STEP_2

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentVerificationStep2Binding.inflate(inflater, container, false)

    /**
     * Builds one validated input per field. The contact type field gets no rules and the false
     * flag, while the Skype field gets one emptiness rule and the true flag. Each phone field
     * pairs an emptiness check with phoneRule built from the language hint, and the Telegram login
     * uses a username rule.
     */
    override fun createFieldStates(binding: FragmentVerificationStep2Binding) = with(binding) {
        // Phone rules come from the current language, so validation and the phone widgets format
        // against the same hint.
        val phoneRules = betting.getLanguage().uiContactTypePhoneRules

        return@with listOf<ValidatedInput>(
            ValidatedInput(EditTextInputWidget(contactTypeEditText), emptyList(), false),
            ValidatedInput(
                EditTextInputWidget(contactTypeSkypeEditText),
                listOf(
                    ValidationRule(
                        predicate = NotEmptyPredicate,
                        errorText = getString(R.string.validation_skype_is_empty)
                    )
                ),
                true
            ),
            PhoneInput(
                rules = listOf(
                    ValidationRule(
                        predicate = NonBlankPredicate,
                        getString(R.string.validation_viber_is_empty)
                    ),
                    phoneRule(phoneRules.hint)
                ),
                inputWidget = PhoneInputWidget(phoneRules, contactTypeViberEditText),
                uiPhoneRules = phoneRules,
            ),
            PhoneInput(
                rules = listOf(
                    ValidationRule(
                        predicate = TextPresentPredicate,
                        errorText = getString(R.string.validation_whats_app_is_empty)
                    ),
                    phoneRule(phoneRules.hint)
                ),
                inputWidget = PhoneInputWidget(phoneRules, contactTypeWhatsAppEditText),
                uiPhoneRules = phoneRules,
            ),
            PhoneInput(
                rules = listOf(
                    ValidationRule(
                        predicate = FilledPredicate,
                        errorText = getString(R.string.validation_telegram_phone_is_empty)
                    ),
                    phoneRule(phoneRules.hint)
                ),
                inputWidget = PhoneInputWidget(phoneRules, contactTypeTelegramPhoneEditText),
                uiPhoneRules = phoneRules,
            ),
            UsernameInput(
                textInputWidget = UsernameInputWidget(contactTypeTelegramLoginEditText),
                rules = listOf(
                    ValidationRule(
                        predicate = UsernameContentPredicate,
                        errorText = getString(R.string.validation_telegram_login_is_empty)
                    )
                ),
            ),
        )
    }

    /**
     * Starts the count at changesCount and adds the Int value of every setVisibleOrGone result.
     * The layout is animated only when that total is above zero, so a pass where the base reports
     * no changes and no call returns true redraws without animation.
     */
    override fun onFieldsChanged(
        binding: FragmentVerificationStep2Binding,
        viewState: VerificationStep2Base,
        changesCount: Int
    ) = with(binding) {
        val currentContactType = viewState.getContactType()

        var visibleViewCount = changesCount
        // The hint view is always passed true, whatever the contact type is.
        visibleViewCount += contactTypeHintTextView.setVisibleOrGone(true).toInt()

        visibleViewCount += contactTypeSkypeEditText.setVisibleOrGone(currentContactType == ContactType.SKYPE).toInt()

        visibleViewCount += contactTypeViberEditText.setVisibleOrGone(currentContactType == ContactType.VIBER).toInt()

        visibleViewCount += contactTypeWhatsAppEditText.setVisibleOrGone(currentContactType == ContactType.WHATS_APP).toInt()

        visibleViewCount += contactTypeTelegramPhoneEditText.setVisibleOrGone(currentContactType == ContactType.TELEGRAM_PHONE).toInt()

        visibleViewCount += contactTypeTelegramLoginEditText.setVisibleOrGone(currentContactType == ContactType.TELEGRAM_LOGIN).toInt()

        // Only the field of the current type is enabled, and it is the same one made visible
        // above. For example, with VIBER selected, the Skype, WhatsApp and both Telegram fields
        // are hidden and disabled.
        contactTypeSkypeEditText.setEnabledIfChanged(currentContactType == ContactType.SKYPE)

        contactTypeViberEditText.setEnabledIfChanged(currentContactType == ContactType.VIBER)

        contactTypeWhatsAppEditText.setEnabledIfChanged(currentContactType == ContactType.WHATS_APP)

        contactTypeTelegramPhoneEditText.setEnabledIfChanged(currentContactType == ContactType.TELEGRAM_PHONE)

        contactTypeTelegramLoginEditText.setEnabledIfChanged(currentContactType == ContactType.TELEGRAM_LOGIN)

        // The hint text follows the view state's input title, so it changes along with the contact
        // type.
        contactTypeHintTextView.setTextIfChanged(viewState.getInputTitle())

        if (visibleViewCount > 0) {
            // Animates layout changes of the content container over 250 milliseconds.
            content.animateLayout(250L)
        }
    }

    /**
     * Returns null once the binding is gone.
     */
    override fun getScrollView(): NestedScrollView? = binding?.scrollView

    override fun createViewModel(): BaseInputViewModel<VerificationStep2Base> = viewModel

    override fun onBindingReady(binding: FragmentVerificationStep2Binding) {
        val phoneRules = betting.getLanguage().uiContactTypePhoneRules

        // инициализация поля выбора типа контакта
        val listener = ContactEditClickListener(fragment = this@VerificationStep2Fragment)
        binding.contactTypeEditText.apply {
            // rightImageView may be null, hence the safe calls on the drop-down arrow setup.
            val actionButton = rightImageView

            actionButton?.loadResourceImage(R.drawable.ic_arrow_drop_down_2)
            actionButton?.setVisibleOrGone(true)

            actionButton?.setOnClickListener(listener)
        }

        // инициализация поля Skype
        ClearableEditTextController(binding.contactTypeSkypeEditText)

        // The three phone fields use the same language phone rules as their validators in
        // createFieldStates.
        PhoneFieldController(phoneRules, binding.contactTypeViberEditText)
        PhoneFieldController(phoneRules, binding.contactTypeWhatsAppEditText)
        PhoneFieldController(phoneRules, binding.contactTypeTelegramPhoneEditText)

        // инициализация поля логина Telegram
        ClearButtonBinder(binding.contactTypeTelegramLoginEditText)
    }

    override fun onBindingCreated(binding: FragmentVerificationStep2Binding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Sets the activity toolbar title to the verification string.
        sendModelToActivity(ToolbarActivityModel(R.string.verification.toTextWrapper()))

        // The contact type field is made non-focusable with no key listener, so the keyboard never
        // opens for it. A tap only runs ContactEditFocusAction.
        val editText = binding.contactTypeEditText.internalEditText

        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.keyListener = null

        editText.setOnClickAction(ContactEditFocusAction(fragment = this))

        // setAutofillHints exists only from API 26, so older devices skip the phone autofill
        // hints.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.contactTypeViberEditText.internalEditText.setAutofillHints("phoneNumber")
            binding.contactTypeWhatsAppEditText.internalEditText.setAutofillHints("phoneNumber")
            binding.contactTypeTelegramPhoneEditText.internalEditText.setAutofillHints("phoneNumber")
        }

        // Each of the five contact inputs gets the shared IME action handling.
        binding.contactTypeSkypeEditText.internalEditText.setImeActionListener()
        binding.contactTypeViberEditText.internalEditText.setImeActionListener()
        binding.contactTypeWhatsAppEditText.internalEditText.setImeActionListener()
        binding.contactTypeTelegramPhoneEditText.internalEditText.setImeActionListener()
        binding.contactTypeTelegramLoginEditText.internalEditText.setImeActionListener()

        // The continue button runs ContactNextStepAction for this fragment.
        binding.continueButton.setOnClickAction(ContactNextStepAction(fragment = this))
    }

    /**
     * The base handling runs first. Ids 2003 and 2004 are the ids given to the Skype and Telegram
     * dialogs in selectContactType, and both lead back to contact type input.
     */
    override fun trackEvent(id: Int, data: Map<String, Any>) {
        super.trackEvent(id, data)
        when (id) {
            2003 -> {
                viewModel.wannaInputContactType()
            }
            2004 -> {
                viewModel.wannaInputContactType()
            }
        }
    }

    /**
     * Handles a type chosen from the selection list. If the type is unchanged, it only reopens
     * contact type input. If it changed, it may post a one-time dialog, then stores the type,
     * revalidates, rebuilds the verification order and posts state.
     */
    override fun selectContactType(contactType: ContactType) {
        val contactForm = viewModel.contactForm

        // Stays true when the same type is picked again, so reselecting just reopens the input.
        var needOpenContactType = true

        if (contactForm.contactType != contactType) {
            // True only on the first Telegram choice, either login or phone, or the first Skype
            // choice for this contact form. For example, picking TELEGRAM_PHONE with isTelegram
            // false posts dialog 2004 and yields true. A later switch to TELEGRAM_LOGIN finds
            // isTelegram already true and yields false.
            val showDialog: Boolean =
                if (contactType.containsAny(ContactType.TELEGRAM_LOGIN, ContactType.TELEGRAM_PHONE)) {
                    if (!contactForm.isTelegram) {
                        viewModel.postMessage(
                            DialogUIMessage.Builder()
                                .withTitle(R.string.social_media_name_telegram)
                                .withMessage(R.string.identification_pro_step_2_telegram_message)
                                .withCancelable(false)
                                .withPositiveActionText(R.string.ok)
                                .withId(2004)
                                .create()
                        )
                        // A single isTelegram flag covers both Telegram types, so their dialog
                        // appears at most once for the form.
                        contactForm.isTelegram = true
                        true
                    } else {
                        false
                    }
                } else {
                    if (contactType == ContactType.SKYPE) {
                        if (!contactForm.isSkype) {
                            viewModel.postMessage(
                                DialogUIMessage.Builder()
                                    .withTitle(R.string.social_media_name_skype)
                                    .withMessage(R.string.identification_pro_step_2_skype_message)
                                    .withCancelable(false)
                                    .withPositiveActionText(R.string.ok)
                                    .withId(2003)
                                    .create()
                            )
                            // After this, later Skype choices on the same form skip the dialog.
                            contactForm.isSkype = true
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }

            // While a dialog is shown, input is not reopened here; trackEvent does it for ids 2003
            // and 2004.
            needOpenContactType = !showDialog

            contactForm.contactType = contactType
            // Revalidates the contact type field against the label of the newly set type.
            contactForm.isValidById(R.id.contact_type_edit_text, contactForm.getContactLabel())
            viewModel.run {
                // The stored verification order is rebuilt from the form after the type is set, so
                // it reflects the new type.
                verificationStorage.setVerificationOrder(contactForm.buildVerificationOrder())
                postState()
            }
        }
        if (needOpenContactType) {
            viewModel.wannaInputContactType()
        }
    }
}
