/*
 * Shows a bottom sheet that asks for a date of birth in one validated text field, with a date
 * picker as a second way to enter it. SubmitDateOfBirthListener, attached through DateInputBinder,
 * posts a timestamp to the shared FastIdentViewModel. The fragment observes timerData, opens a
 * picker limited to dates at least 18 years back, and writes the chosen date back through
 * setFieldValue. The base class sends each new DateOfBirthState to onFieldsChanged, which enables
 * or disables the field and redraws the continue button.
 */
package app.identification.fastident

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.LoadingButton
import app.form.validation.EditTextInputWidget
import app.form.validation.FocusAction
import app.form.validation.ValidatedInput
import app.form.validation.ValidationRule
import app.form.validation.dateOfBirthAgeRule
import app.form.validation.dateOfBirthRequired
import app.form.validation.dateOfBirthRule
import app.ui.binding.InputRowBinding
import app.ui.dialogs.DateInputBinder
import app.uicore.BaseInputFragment
import app.uicore.BaseInputViewModel
import app.repository.UserRepository2
import org.koin.android.ext.android.inject
import app.util.DateFormats
import app.util.ensurePrefix
import app.util.fromHtml
import app.util.setOnClickAction
import app.util.setTextIfChanged
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import datepicker.DatePickerDialogs
import java.util.Calendar

class DateOfBirthFragment : BaseInputFragment<InputRowBinding, DateOfBirthState>() {

    /**
     * Koin resolves this lazily with the base class's fieldIds and scopes it to this fragment. It
     * is public because SubmitDateOfBirthListener reads it through the fragment.
     */
    val fastIdentViewModel: FastIdentViewModel by viewModel { parametersOf(fieldIds) }

    /**
     * Kept as a Lazy and only resolved in onBindingCreated, when the phone number is first needed.
     */
    private val userRepositoryLazy = inject<UserRepository2>()

    /**
     * The sheet has no scroll container, so the base class gets null here.
     */
    override fun getScrollView(): NestedScrollView? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InputRowBinding {
        return InputRowBinding.inflate(inflater, container, false)
    }

    /**
     * The same format serves the picker output and all three validation rules, so a picked date
     * always passes the format rule.
     */
    private val dateFormat = DateFormats.createDateOnlyFormat()
    /**
     * Length of a complete date such as the hint 01.12.1999, which is ten characters; the
     * validation rules get this value.
     */
    private val dateLength = 10

    override fun subscribeObservers() {
        super.subscribeObservers()

        // timerData is nullable, and when it is null no observer is registered at all. Observing
        // with viewLifecycleOwner stops delivery once the sheet's view is destroyed.
        fastIdentViewModel.timerData?.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                // skip
            } else {
                val timestamp = it as Long

                // Focus leaves the text field before the picker opens, so typing and picking do
                // not overlap.
                onFocusRequested(
                    R.id.date_of_birth_edit_text, FocusAction.CLEAR_FOCUS
                )

                // the latest selectable date is the start of the day 18 years ago
                val maxDate = Calendar.getInstance().run {
                    add(Calendar.YEAR, -18)

                    DateFormats.startOfDay(timeInMillis)
                }

                val timestampFromView = timestamp
                // Clamps the start date. The listener posts the current time when the text is not
                // ten characters long, which is later than maxDate, so the picker opens on maxDate
                // instead.
                val selectedDate = if (timestampFromView > maxDate) maxDate else timestampFromView

                // No lower bound is passed, so any past date can be picked.
                val minDate = null
                DatePickerDialogs.showDatePicker(
                    context, selectedDate, maxDate, minDate
                ) {
                    onFocusRequested(
                        R.id.date_of_birth_edit_text, FocusAction.CLEAR_FOCUS
                    )
                    val timestamp = it as Long
                    // The chosen timestamp is formatted with dateFormat, so the text matches what
                    // the format and age rules parse.
                    val value = DateFormats.formatTimestamp(timestamp, dateFormat)
                    // The text is written through the view model by field id, not set on the
                    // widget directly.
                    fastIdentViewModel.setFieldValue(R.id.date_of_birth_edit_text, value)
                }
            }
        })
    }

    override fun onBindingCreated(binding: InputRowBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val userRepository = userRepositoryLazy.value
        val userPhone = userRepository.user?.info?.phone.ensurePrefix("+")

        // The [PHONE] placeholder in the string resource is replaced with the phone wrapped in
        // bold tags, and the result is parsed as HTML so the bold shows.
        val label = getStringRes(R.string.identification_need_date_of_birth_description)
            .replace("[PHONE]", "<b>$userPhone</b>")
            .fromHtml()

        binding.labelText.setTextIfChanged(label)

        binding.iconImage.setOnClickAction {
            // Dismissing while allowing state loss avoids an exception if the click arrives after
            // the fragment's state was saved.
            dismissAllowingStateLoss()
        }

        val continueButton = binding.actionButton
        continueButton.setOnClickAction {
            val vm = fastIdentViewModel

            if (vm.inputFields.valid) {
                // skip
            } else {
                val tag = vm.focusAndScroll()
                if (!tag) return@setOnClickAction

                vm.wannaContinue2()
            }
        }

        // The hint shows the expected ten-character shape that dateLength checks.
        binding.inputField.internalEditText.setHint("01.12.1999")
    }

    /**
     * The base class receives the same instance as fastIdentViewModel, so both read and write one
     * form state.
     */
    override fun createViewModel(): BaseInputViewModel<DateOfBirthState> = fastIdentViewModel

    override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The peek height is set to the sheet's current height, and the sheet opens fully
        // expanded.
        bottomSheetBehavior.peekHeight = bottomSheetView.height
    }

    override fun onFieldsChanged(binding: InputRowBinding, viewState: DateOfBirthState, index: Int) {
        // For InitialDateOfBirthState, isValid2 and the button's loading and clickable flags all
        // come from one valid flag, so the field locks while the button shows loading.
        if (viewState.isValid2) {
            disableFields()
        } else {
            enableFields()
        }

        LoadingButton.applyModel(binding.actionButton, viewState.continueButtonState)
    }

    override fun onBindingReady(binding: InputRowBinding) {
        // DateInputBinder receives the submit listener along with the input field; that listener
        // is the source of the timestamps observed above.
        DateInputBinder(SubmitDateOfBirthListener(fragment = this), binding.inputField)
    }

    override fun createFieldStates(binding: InputRowBinding): List<ValidatedInput> {
        val drive = this
        // Rules are listed as presence, then format against dateLength and dateFormat, then age,
        // all over the single required field.
        val validationRules = listOf<ValidationRule>(
            drive.dateOfBirthRequired(),
            drive.dateOfBirthRule(dateLength, dateFormat, allowBlank = false),
            drive.dateOfBirthAgeRule(dateLength, dateFormat, false)
        )
        val widget = EditTextInputWidget(binding.inputField)
        val field = ValidatedInput(
            widget, validationRules, required = true
        )
        return listOf(field)
    }

    companion object {
        /**
         * simpleName is nullable in Kotlin, so TAG is a String?.
         */
        val TAG = DateOfBirthFragment::class.simpleName
    }
}
