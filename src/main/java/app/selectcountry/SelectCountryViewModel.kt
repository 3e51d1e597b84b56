/*
 * Filters the country list by a typed query. queryFlow gets the raw text, a 500 ms debounce drops
 * in-between keystrokes, and each settled query is turned into a view state by CountrySearch.
 */
package app.selectcountry

import androidx.lifecycle.asLiveData
import app.country.CountrySearch
import app.uicore.BaseViewModel
import com.welteza.app.model.CountryInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class SelectCountryViewModel(
    countryInfoList: List<CountryInfo>,
    private val selectCountryContentMapper: CountrySearch
) : BaseViewModel() {

    private val countries = countryInfoList

    val queryFlow = MutableStateFlow("")
    private val debouncedQueryFlow = queryFlow.debounce(500L)

    /**
     * The eager initial state filters with the current query, so the list is filled before any
     * debounce fires. A timeout of 0 stops the LiveData collection as soon as it loses its
     * observers.
     */
    val viewState = debouncedQueryFlow.map { query ->
        SelectCountryViewState(
            query = query,
            items = selectCountryContentMapper.filterCountries(query, countries)
        )
    }.stateIn(
        this,
        SharingStarted.Eagerly,
        SelectCountryViewState(
            query = queryFlow.value,
            items = selectCountryContentMapper.filterCountries(queryFlow.value, countries)
        )
    ).asLiveData(timeoutInMs = 0L)
}
