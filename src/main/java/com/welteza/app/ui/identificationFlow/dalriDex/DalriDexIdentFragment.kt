/*
 * Collects a person's identification data (last name, first name, patronymic, date of birth,
 * passport series and number, and a public-official yes/no answer) in a validated form built on
 * BaseInputFragmentV2. The fragment supplies the base class with its binding, one ValidatedInput
 * per text field, its view model and its scroll view. Form state comes back through
 * onFieldsChanged, which enables or disables the inputs, updates the continue button and keeps the
 * radio group in step. When the view model publishes a birthday timestamp, a date picker opens,
 * and the picked date is written back into the date-of-birth field as formatted text.
 */
package com.welteza.app.ui.identificationFlow.dalriDex

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.bet.R
import com.welteza.app.bet.databinding.FragmentDalriDexIdentBinding
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.TextDialogNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import app.dalridex.DalriDexIdentViewModel
import app.dalridex.DalriDexInputBase
import app.dalridex.PassportRadioChangeListener
import app.dalridex.DateOfBirthClickListener
import app.dalridex.ContinueClickAction
import app.dalridex.NavCmdClickAction
import app.dalridex.BirthdayFocusCoroutine
import app.support.chat.ToolbarActivityModel
import app.form.validation.EditTextInputWidget
import app.form.validation.FocusAction
import app.form.validation.ValidatedInput
import app.form.validation.ValidationRule
import app.form.validation.fioRule
import app.form.validation.dateOfBirthAgeRule
import app.form.validation.NonEmptyTextCheck
import app.form.validation.FourDigitCheck
import app.form.validation.NonEmptyStringCheck
import app.form.validation.SixDigitCodeCheck
import app.form.validation.requiredRule
import app.form.validation.dateOfBirthRequired
import app.form.validation.dateOfBirthRule
import app.ui.dialogs.ClearableEditTextController
import app.ui.dialogs.DateInputBinder
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import app.util.animateLayout
import app.util.createDateOnlyFormat
import app.util.formatTimestamp
import app.util.sendModelToActivity
import app.util.setImeActionListener
import app.util.setOnClickAction
import app.util.startOfDay
import app.textdialog.TextDialogBundle
import datepicker.DatePickerDialogs.showDatePicker
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Calendar

class DalriDexIdentFragment : BaseInputFragmentV2<FragmentDalriDexIdentBinding, DalriDexInputBase>() {

    /**
     * Created lazily through Koin on first access, with the base class's fieldIds passed as a
     * construction parameter; createViewModel hands this same instance to the base class.
     */
    val viewModel: DalriDexIdentViewModel by viewModel { parametersOf(fieldIds) }

    /**
     * Passed to both dateOfBirthRule and dateOfBirthAgeRule, so both rules are built with the same
     * year count.
     */
    val dateLimitYears: Int = 10

    /**
     * Used to format the picked timestamp and by both date rules, so text the picker writes is
     * checked against the same format.
     */
    val dateFormat: SimpleDateFormat = createDateOnlyFormat()

    /**
     * A ready-made text dialog command with a plain-text body, since asHtml is false.
     */
    val publicOfficialDialog: TextDialogNavCmd = TextDialogNavCmd(
        TextDialogBundle(
            title = R.string.public_official.toTextWrapper(),
            body = R.string.public_official_description.toTextWrapper(),
            asHtml = false
        )
    )

    override fun getScreen(): Screen =
        OtherScreens.IDENTIFICATION_PASSPORT_SIMPLE

    /**
     * Runs AuthFinishNavCmd and returns true, so the back press counts as handled here.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun bindComponents() {
        super.bindComponents()

        // The safe call means nothing is observed if the LiveData is null, and null emissions are
        // ignored, so only a real timestamp opens the picker.
        viewModel.birthdayTimestampLive?.observe(viewLifecycleOwner) { birthday ->
            if (birthday == null) return@observe
            openDatePicker(birthday)
        }
    }

    private fun openDatePicker(startDatePickerTimestamp: Long) {

        // Focus leaves the date field before the picker is shown.
        onFocusRequested(R.id.date_of_birth_edit_text, FocusAction.CLEAR_FOCUS)

        val instance: Calendar = Calendar.getInstance()
        instance.add(Calendar.YEAR, -18)
        // The latest allowed birth date is the start of the day exactly 18 years before now. If
        // today falls in year Y, this is midnight of the same month and day in Y-18. It is also
        // passed to the picker as its upper bound.
        val maxTimestamp: Long = instance.timeInMillis.startOfDay()

        // The picker never opens on a date later than the latest allowed birth date (18 years ago).
        val mStartPickerTimestamp: Long = if (startDatePickerTimestamp > maxTimestamp) {
            maxTimestamp
        } else {
            startDatePickerTimestamp
        }

        // The start timestamp is already clamped to maxTimestamp. On selection, focus is cleared
        // again and the timestamp is formatted with dateFormat, so the field receives text rather
        // than a number.
        showDatePicker(
            context,
            mStartPickerTimestamp,
            maxTimestamp,
            null
        ) { selectedTimestamp: Long ->
            onFocusRequested(R.id.date_of_birth_edit_text, FocusAction.CLEAR_FOCUS)
            val date = selectedTimestamp.formatTimestamp(dateFormat)
            viewModel.setFieldValue(R.id.date_of_birth_edit_text, date)

            // Runs BirthdayFocusCoroutine through its invoke operator, launched on the view model
            // itself as the coroutine scope.
            viewModel.launch { BirthdayFocusCoroutine(viewModel)() }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDalriDexIdentBinding {
        // attachToParent is false, so the inflated view is not added to the container here.
        return FragmentDalriDexIdentBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: FragmentDalriDexIdentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Sets the toolbar title and puts the support image in the toolbar's right action.
        sendModelToActivity(
            ToolbarActivityModel(
                R.string.identification.toTextWrapper(),
                rightAction = ToolbarActivityModel.ToolbarRightAction.Image.SUPPORT,
            )
        )

        // The IME action listener goes on the passport number field, the last input in the list
        // built by createFieldStates.
        binding.passportNumberEditText.internalEditText.setImeActionListener()
        binding.nextButton.setOnClickAction(ContinueClickAction(this))

        binding.dateOfBirthEditText.internalEditText.hint = "01.12.1999"

        val lastNameFieldInternalEditText = binding.lastNameEditText.internalEditText
        val firstNameFieldInternalEditText = binding.firstNameEditText.internalEditText
        val patronymicInternalEditText = binding.patronymicEditText.internalEditText

        // The three name fields become single-line text inputs that start each sentence with a
        // capital letter.
        listOf(
            lastNameFieldInternalEditText,
            firstNameFieldInternalEditText,
            patronymicInternalEditText,
        ).forEach { it.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT }

        // setAutofillHints exists only from API 26, so older devices skip the name autofill hints.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lastNameFieldInternalEditText.setAutofillHints("personFamilyName")
            firstNameFieldInternalEditText.setAutofillHints("personGivenName")
            patronymicInternalEditText.setAutofillHints("personMiddleName")
        }

        // The radio-group listener and the info-button action both receive this fragment.
        binding.publicOfficialRadioGroup.setOnCheckedChangeListener(PassportRadioChangeListener(this))
        binding.publicOfficialInfoButton.setOnClickAction(NavCmdClickAction(this))
    }

    override fun onFieldsChanged(
        binding: FragmentDalriDexIdentBinding,
        state: DalriDexInputBase,
        changedFieldsCount: Int
    ) {
        // The view state is rebuilt on each change, and while loading every field is disabled.
        val viewState = state.buildViewState()
        if (viewState.isLoading) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        LoadingButton.applyModel(binding.nextButton, viewState.buttonModel)

        // The radio choice is derived from the state: yes when the person is a public official,
        // otherwise the "not" button.
        val radioId = if (viewState.isPublicOfficialPerson) {
            R.id.yes_radio_button
        } else {
            R.id.not_radio_button
        }

        // check() is called only when the checked button differs, so an unchanged state does not
        // fire PassportRadioChangeListener again.
        binding.publicOfficialRadioGroup?.apply {
            if (checkedRadioButtonId != radioId) {
                check(radioId)
            }
        }

        // The layout change is animated over 250 ms only when at least one field changed.
        if (changedFieldsCount > 0) {
            binding.content.animateLayout(250L)
        }
    }

    @Suppress("LongMethod")
    override fun createFieldStates(binding: FragmentDalriDexIdentBinding): List<ValidatedInput> {

        // Each field's rules are given in list order. Last and first name require a value (with
        // their own empty message) and then pass fioRule(false).
        val lastNameField = ValidatedInput(
            EditTextInputWidget(binding.lastNameEditText),
            listOf(
                requiredRule(R.string.validation_last_name_empty, this),
                fioRule(false)
            ),
            true
        )

        val firstNameField = ValidatedInput(
            EditTextInputWidget(binding.firstNameEditText),
            listOf(
                requiredRule(R.string.validation_first_name_empty, this),
                fioRule(false)
            ),
            true
        )
        // The patronymic has no requiredRule, so only fioRule(true) applies and an empty value
        // meets no required check.
        val patronymicField = ValidatedInput(
            EditTextInputWidget(binding.patronymicEditText),
            listOf(
                fioRule(true)
            ),
            true
        )

        // Three rules apply: presence first, then dateOfBirthRule and dateOfBirthAgeRule, both
        // built from dateLimitYears and dateFormat.
        val dateOfBirthField = ValidatedInput(
            EditTextInputWidget(binding.dateOfBirthEditText),
            listOf(
                dateOfBirthRequired(),
                dateOfBirthRule(
                    dateLimitYears,
                    dateFormat,
                    false
                ),
                dateOfBirthAgeRule(
                    dateLimitYears,
                    dateFormat,
                    false
                ),
            ),
            true
        )

        // The series must be non-empty and then pass FourDigitCheck. Each failure shows its own
        // string resource.
        val passportSeriesField = ValidatedInput(
            EditTextInputWidget(binding.passportSeriesEditText),
            listOf(
                ValidationRule(
                    NonEmptyTextCheck,
                    getResourceString(R.string.validation_passport_series_is_empty)
                ),
                ValidationRule(
                    FourDigitCheck,
                    getResourceString(R.string.validation_passport_series_is_not_correct)
                ),
            ),
            true
        )

        // The number must be non-empty and then pass SixDigitCodeCheck, again with a separate
        // message for each failure.
        val passportNumberField = ValidatedInput(
            EditTextInputWidget(binding.passportNumberEditText),
            listOf(
                ValidationRule(
                    NonEmptyStringCheck,
                    getResourceString(R.string.validation_passport_number_is_empty)
                ),
                ValidationRule(
                    SixDigitCodeCheck,
                    getResourceString(R.string.validation_passport_number_is_not_correct)
                )
            ),
            true
        )

        // Lists the six validated fields in order: name fields, date of birth, then the passport
        // fields.
        return listOf(
            lastNameField,
            firstNameField,
            patronymicField,
            dateOfBirthField,
            passportSeriesField,
            passportNumberField,
        )
    }

    /**
     * Returns null when the binding is absent.
     */
    override fun getScrollView(): NestedScrollView? = binding?.bottomScroll

    override fun createViewModel(): BaseInputViewModel<DalriDexInputBase> = viewModel

    override fun onBindingReady(binding: FragmentDalriDexIdentBinding) {
        // A ClearableEditTextController is built for every text field except date of birth, which
        // is wired separately below.
        listOf(
            binding.lastNameEditText,
            binding.firstNameEditText,
            binding.patronymicEditText,
            binding.passportSeriesEditText,
            binding.passportNumberEditText,
        ).forEach(::ClearableEditTextController)

        // Binds the date-of-birth field to DateOfBirthClickListener, which receives this fragment.
        DateInputBinder(
            openCalendarPickListener = DateOfBirthClickListener(this),
            editTextWrapper = binding.dateOfBirthEditText,
        )
    }
}
