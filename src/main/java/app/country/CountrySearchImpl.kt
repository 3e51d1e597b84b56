/*
 * Filters a country list by a user query and turns each match into a SelectCountryItem. Dialling
 * prefixes are checked first, then the common name, then the native name. A blank query skips
 * filtering entirely. A query that matches nothing returns a single not-found error item instead
 * of an empty list.
 */
package app.country

import adapter.FlexibleItem
import app.contract.AppLogger
import app.error3.ErrorViewState
import app.settings.items.ErrorItem
import app.countryselect.SelectCountryItem
import app.util.ensurePrefix
import com.welteza.app.bet.R
import com.welteza.app.model.CountryInfo
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.textWrapper.toTextWrapper

class CountrySearchImpl: CountrySearch {

    private val logger: AppLogger by lazy { KoinHelper.logger }
    private val emptyResult: List<FlexibleItem>

    init {
        val errorViewState = ErrorViewState(
            message = R.string.error_not_found_message.toTextWrapper(),
            title = R.string.error_not_found_title.toTextWrapper(),
            lottieAttrRes = R.attr.lottieNotFound
        )
        // Built once here and handed back on every search that finds no match, so all empty
        // results share this one list.
        emptyResult = listOf(ErrorItem(errorViewState, true))
    }

    /**
     * Builds the label from the flag symbol and the common name, adding the native name in
     * brackets only when it exists and differs. For example, "Germany" with native name
     * "Deutschland" gives "<flag> Germany (Deutschland)".
     */
    private fun CountryInfo.toCountryItem() = SelectCountryItem(
        countryInfo = this,
        countryName = "$flagSymbol ${
            if (commonName != nativeName && nativeName != null) {
                "$commonName ($nativeName)"
            } else commonName
        }",
        phoneCountryCode = countryCode
    )

    override fun filterCountries(
        query: String,
        countryInfoList: List<CountryInfo>
    ): List<FlexibleItem> {
        if (query.isBlank()) {
            return countryInfoList.map { it.toCountryItem() }
        } else {
            val itemList = mutableListOf<FlexibleItem>()

            logger.logWithTag("query = $query", "NEW_AUTH_DEBUG_TAG")
            // Spaces are removed after ensurePrefix("+"), so the prefix test below compares a
            // query such as "49 1" as one unbroken string, case-insensitively, against the start
            // of each phone prefix.
            val prefixQuery = query.ensurePrefix("+").replace(" ", "")
            // The else-if chain adds a country at most once even when several fields match, and
            // results keep the input order.
            countryInfoList.forEach { countryInfo ->
                if(countryInfo.phonePrefixList.any{it.startsWith(prefixQuery, true)}){
                    itemList.add(countryInfo.toCountryItem())
                } else if (countryInfo.commonName.contains(query, true)) {
                    itemList.add(countryInfo.toCountryItem())
                } else if (countryInfo.nativeName?.contains(query, true) == true) {
                    itemList.add(countryInfo.toCountryItem())
                }
            }
            return itemList.ifEmpty { emptyResult }
        }
    }
}
