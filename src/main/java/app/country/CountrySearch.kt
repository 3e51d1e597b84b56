package app.country

import adapter.FlexibleItem
import com.welteza.app.model.CountryInfo

/**
 * Query matching rules are left to the implementation; only the empty-match result is fixed here.
 */
interface CountrySearch {

    /**
     * Filters [countryInfoList] by given query and builds a list of items which can be shown to user
     *
     * If query is blank then full list of countries will be returned.
     * So take attention of size of [countryInfoList] and make it reasonable
     *
     * If items filtered by query is empty then list with one [app.settings.items.ErrorItem]
     * containing information that user query which user wrote didn't find any country will be returned
     */
    fun filterCountries(query: String, countryInfoList: List<CountryInfo>): List<FlexibleItem>
}
