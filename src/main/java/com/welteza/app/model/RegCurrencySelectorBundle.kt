/*
 * Selector bundle that lists the available currencies during registration and marks the one passed
 * in as selected. The title comes from a string resource, and the items come from the currencies
 * helper, each formatted by that helper.
 */
package com.welteza.app.model

import android.content.Context
import adapter.FlexibleItem
import com.welteza.app.bet.R
import app.settings.items.ListSimpleItem
import app.util.AndroidUtils
import selector.SelectorBundle
import java.io.Serializable

data class RegCurrencySelectorBundle(private val selectedCurrency: BetCurrency?) : SelectorBundle,
    Serializable {
    /**
     * Fixed id reported to the selector; it is the same for every instance.
     */
    override val id: Int = 8099

    override fun createTitle(context: Context?): String {
        return AndroidUtils.getStringOrEmpty(context, R.string.select_currency)
    }

    override fun createItems(context: Context?): List<FlexibleItem> {
        val currenciesHelper = KoinHelper.currenciesHelper
        val currencies = currenciesHelper.currencies
        // Each currency is marked selected by equality with selectedCurrency, so several equal
        // entries would all be marked, and an empty currency list gives an empty result.
        return currencies.map { currency ->
            ListSimpleItem(currency, currenciesHelper.format(currency), currency == selectedCurrency)
        }
    }

    companion object
}
