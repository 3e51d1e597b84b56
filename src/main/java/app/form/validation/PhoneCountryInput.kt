/*
 * Binds a PhoneEditTextWrapper to a PhoneInputValidator built from a CountryRepository; the field
 * is required and starts with no rules. applyState first lets the base class sync text and error.
 * When the state is a PhoneInputValidator, it then shows the country flag and hint and sizes the
 * country button according to whether a country choice exists. It returns true if any counted
 * change happened.
 */
package app.form.validation

import app.util.booleanToInt
import app.util.setEnabledIfChanged
import app.util.setHorizontalPadding
import app.util.setLayoutWidth
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.PhoneEditTextWrapper
import app.repository.CountryRepository

class PhoneCountryInput(
    phoneHelper: CountryRepository,
    phoneEditTextWrapper: PhoneEditTextWrapper
) : ValidatedInput(
    widget = phoneEditTextWrapper,
    rules = emptyList(),
    required = true
) {

    override val state = PhoneInputValidator(widgetId, phoneHelper)
    val phoneWrapper = phoneEditTextWrapper

    override fun applyState(state: ValidatedInput2?): Boolean {
        val phoneState = state as? PhoneInputValidator

        // The base sync counts as one change only when it returned true, meaning the error display
        // changed; a text-only update adds nothing.
        var changeCount = if (super.applyState(state)) 1 else 0
        if (phoneState == null) return changeCount > 0

        val phoneWidget = phoneWrapper

        changeCount += phoneWidget.flagEmojiTextView.setTextIfChanged(phoneState.state.countryInfo.flagSymbol)
            .booleanToInt()

        phoneWidget.editText?.let {
            // The hint is written only when it differs, so repeated calls with the same state
            // report no change.
            if (it.hint != phoneState.state.hint) {
                it.hint = phoneState.state.hint
                changeCount += 1
            }
        }
        val hasChoice = phoneState.state.hasChoice

        // Visibility, enabling, width and padding are applied on every call and never add to the
        // change count.
        setVisibleOrGone(phoneWidget.dropDownImageView, hasChoice)
        setEnabledIfChanged(phoneWidget.selectCountryCodeButton, hasChoice)
        // One size serves as both the button's width and the edit text's left padding, so the two
        // stay in step.
        val selectCountryButtonSize = if (hasChoice) choiceButtonSize else noChoiceButtonSize
        setLayoutWidth(
            width = selectCountryButtonSize,
            view = phoneWidget.selectCountryCodeButton
        )
        setHorizontalPadding(
            view = phoneWidget.editText,
            left = selectCountryButtonSize
        )

        return changeCount > 0
    }

    /**
     * Pixel sizes of the country button with and without a country choice.
     */
    val choiceButtonSize = phoneEditTextWrapper.resources.getDimensionPixelSize(R.dimen.phoneEditTextWrapperSelectCountryButtonSizeWithChoice)
    val noChoiceButtonSize = phoneEditTextWrapper.resources.getDimensionPixelSize(R.dimen.phoneEditTextWrapperSelectCountryButtonSizeWithoutChoice)

}
