/*
 * Keeps a phone field tied to a country. Typed text is cut down to '+' and digits, a country is
 * chosen through CountryRepository, and the number is spaced after that country's code.
 * InternalState bundles the hint, display text, country and cleaned number, and it is replaced
 * whole on each change, with value then set from its formatted text. Validity is decided by the
 * repository for the state's region, not by rules.
 */
package app.form.validation

import app.repository.CountryRepository
import app.util.AndroidUtils
import app.util.equalsIgnoreCase
import com.welteza.app.bet.R
import com.welteza.app.model.CountryInfo
import com.welteza.app.model.KoinHelper

class PhoneInputValidator(
    type: Int,
    private val phoneHelper: CountryRepository
) : ValidatedInput2(type, listOf()) {

    var state: InternalState


    data class InternalState(
        val hint: String,
        val formatted: String,
        val hasChoice: Boolean,
        val countryInfo: CountryInfo,
        val forcedCountry: Boolean,
        val cleanPhoneWithPlus: String
    )

    companion object {
        /**
         * Start state for a country: the display text and the cleaned number are both just its
         * code, forcedCountry is true, and the Boolean becomes hasChoice.
         */
        private fun createState(countryInfo: CountryInfo, phoneHelper: Boolean): InternalState {
    return InternalState("${countryInfo.countryCode} 000 0000000", countryInfo.countryCode, phoneHelper, countryInfo, true, countryInfo.countryCode)
        }
    }

    init {
        state = createState(phoneHelper.getDefaultCountry(), phoneHelper.isLocationKnown())
        value = state.formatted
    }

    override fun setValue(value: String): Boolean {
        if (value == this.value) return false
        val initHadValue = value.isNotEmpty()
        // Every non-digit, a typed '+' included, is dropped and a single '+' is put in front, so
        // "+1 (555)" becomes "+1555". Empty input stays empty.
        val newCleanedPhone =
            if (!initHadValue) ""
            else "+" + value
                .replace("\\D".toRegex(), "")

        val oldState = state


        val similar = phoneHelper.findSimilar(oldState.countryInfo, newCleanedPhone)
        val newState =
            if (!initHadValue)
                InternalState(
                    similar.countryCode + " 000 0000000",
                    newCleanedPhone,
                    phoneHelper.isLocationKnown(),
                    similar,
                    false,
                    newCleanedPhone
                )
            else {
                // Splits the number as "+<country code> XXX XXXXXXX"
                with(StringBuilder(newCleanedPhone)) {
                    // If the country code is "+44" and the cleaned number is "+447911123456",
                    // spaces go in at index 3 and then at index 7, giving "+44 791 1123456". The
                    // checks use the unspaced length, so the second space appears only once four
                    // digits follow the code.
                    val indexCount = similar.countryCode.length
                    if (newCleanedPhone.length > indexCount) this.insert(indexCount, " ")
                    if (newCleanedPhone.length >= indexCount + 4) {
                        this.insert(indexCount + 4, " ")
                    }
                    return@with InternalState(
                        similar.countryCode + " 000 0000000",
                        this.toString(),
                        phoneHelper.isLocationKnown(),
                        similar,
                        false,
                        newCleanedPhone
                    )
                }
            }

        state = newState
        val oldPlus = this.value
        this.value = newState.formatted
        // Reports a change if the text or the state differs from what was there or was typed
        var updates = 0
        // Typing "44-79" with code "+44" gives "+44 79", which differs from the typed text and
        // counts as an update.
        if (newState.formatted != value) updates++
        if (oldPlus != value) updates++
        if (newState != oldState) updates++
        if (newState.formatted.isNotEmpty()) {
            // Clearing an existing error counts as an update; an empty formatted text keeps the
            // error.
            if (errorMessage != null) updates++
            errorMessage = null
        }
        if (updates > 0) return true
        else return false
    }

    override fun isValid(): Boolean {
        return phoneHelper.matches(
            state.countryInfo.regionCode,
            state.cleanPhoneWithPlus
        )
    }

    /**
     * Unlike the base validate, a valid number leaves any existing errorMessage in place.
     */
    override fun validate(): Boolean {
        val phoneIsValid = isValid()
        if (!isValid()) errorMessage = AndroidUtils.getStringOrEmpty(
            KoinHelper.actualContextProvider.getContext(),
            R.string.incorrect_phone_number
        )
        return phoneIsValid
    }


    /**
     * Choosing the region already in use, compared ignoring case, returns false. Any other region
     * resets the state and text to that country's code and discards the typed number.
     */
    fun setRegionCode(regionCode: String): Boolean {
        if(state.countryInfo.regionCode.equalsIgnoreCase(regionCode))
            return false
        val countryInfo = phoneHelper.findCountryByCode(regionCode)
        state = createState(countryInfo, phoneHelper.isLocationKnown())
        value = state.formatted
        return true
    }
}
