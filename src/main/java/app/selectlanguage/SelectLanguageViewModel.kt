/*
 * Drives the language selection screen: it builds a list state from the stored language and the
 * server language resource, and it offers a forced change that resets session-bound data before
 * applying the new locale. The list refreshes whenever either flow emits, and the init block asks
 * the repository to reload the languages. A change reports a settings event and sends a recreate
 * command only when the phone code differs from the stored one.
 */
package app.selectlanguage

import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsListener
import app.analytics2.SettingsChangeEvent
import app.livechat2.LanguageStorage
import app.repository.CouponController
import app.repository.FavouriteMatchesStore
import app.repository.LanguageRepository
import app.repository.PagedCounter
import app.repository.PaymentRepository
import app.repository.UserRepository2
import app.selectlanguage.mapper.SelectLanguageContentMapper
import app.uicore.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.ServerLanguage
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.Status
import com.welteza.app.model.navCmd.RecreateNavCmd
import locale.Lingver
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SelectLanguageViewModel(
    private val appReport: AnalyticsListener,
    private val application: Application,
    private val mainRepository: PagedCounter,
    private val userRepository: UserRepository2,
     val couponRepository: CouponController,
     val languageSettings: LanguageStorage,
     val languagesRepository: LanguageRepository,
    private val searchMatchesRepository: PaymentRepository,
    private val favouriteMatchesRepository: FavouriteMatchesStore,
    private val selectLanguageContentMapper: SelectLanguageContentMapper,
) : BaseViewModel() {

    /**
     * Each resource status is mapped to the mapper's error, loading or success items, and the
     * selected language is passed along only on success. asLiveData with a 0 ms timeout stops
     * collecting upstream as soon as the LiveData has no active observers.
     */
    val viewItems = languageSettings.languageFlow()
        .combine(languagesRepository.getLanguageFlow()) { selectedLanguage, countriesResource ->

            when (countriesResource.status) {

                Status.ERROR -> {
                    selectLanguageContentMapper.errorItems(countriesResource.error)
                }

                Status.LOADING -> {
                    selectLanguageContentMapper.loadingItems()
                }

                Status.SUCCESS -> {
                    val serverLanguages = countriesResource.requireData()

                    selectLanguageContentMapper.successItems(selectedLanguage, serverLanguages)
                }
            }
        }
        .asLiveData(coroutineContext, 0L)

    init {
        languagesRepository.reload()
    }

    fun wannaChangeLanguageForce(serverLanguage: ServerLanguage) {
        viewModelScope.launch {
            setLoading(true)

            // Failures of the 300 ms pause and of coupon submission are swallowed, so the session
            // is still cleared and the language is still applied.
            try {
                delay(300)
            } catch (ignored: Throwable) {
            }

            try {
                couponRepository.submitCoupon()
            } catch (ignored: Throwable) {
            }

            userRepository.clearSession()

            setLoading(false)

            searchMatchesRepository.resetPayment()

            // Apply the new locale to the application resources
            Lingver.getInstance().setLocale(application, serverLanguage.language.supportedLanguage.defaultPhoneCode)

            mainRepository.hasMore()

            favouriteMatchesRepository.hasFavourites()

            // The current language must be read before setLanguage overwrites it. Otherwise both
            // sides of the comparison would come from the new value.
            val currentLanguage = languageSettings.getLanguage()
            languageSettings.setLanguage(serverLanguage.language)
            val languageChanged = currentLanguage.supportedLanguage.defaultPhoneCode != serverLanguage.language.supportedLanguage.defaultPhoneCode
            val newLanguage = languageSettings.getLanguage()
            // When the phone code is unchanged, the locale and the stored language are still set,
            // but no event is reported and the screen is not recreated.
            if (languageChanged) {
                appReport.onReportReady(
                    SettingsChangeEvent(
                        SettingsHelper.getSettingModel(newLanguage),
                        Screen.LANGUAGE_SETTINGS,
                        null
                    )
                )

                postNavCommand(RecreateNavCmd)
            }
        }
    }
}
