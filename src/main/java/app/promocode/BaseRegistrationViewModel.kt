/*
 * Builds the registration form state once, in init, by choosing an initial promo code and wrapping
 * the inputs in a PromoCodeInputModel that getState returns. The date-of-birth millis event is
 * what the screen observes to open its date picker.
 */
package app.promocode

import android.app.Application
import app.contract.BetCurrencyFormatter
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.livechat2.MessagingTokenStorage
import com.welteza.app.model.PromoCodeBundle
import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.RegistrationConfig
import app.repository.ResultListener
import app.repository.impl.FaPromoCodeRepositoryImpl
import app.storage.CommonStorageImpl
import app.uicore.BaseInputViewModel
import app.uicore.SingleLiveEvent
import app.util.DateFormats

abstract class BaseRegistrationViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    val registrationBundle: RegistrationBundle,
    commonStorage: CommonStorageImpl,
    val currenciesHelper: BetCurrencyFormatter,
    val registrationConfig: RegistrationConfig,
    faPromoCodeRepository: FaPromoCodeRepositoryImpl
) : BaseInputViewModel<RegistrationViewState>(application) {

    val commonStorage: MessagingTokenStorage = commonStorage
    val faPromoCodeRepository: ResultListener = faPromoCodeRepository

    val dateFormat = DateFormats.createDateOnlyFormat()

    val formState: PromoCodeInputModel
    /**
     * Returns the one instance built in init, so edits made to formState are what getState
     * exposes.
     */
    override fun getState(): RegistrationViewState = formState
    val dateOfBirthMillis = SingleLiveEvent<Long>()
    val dateOfBirthMillisLiveData: SingleLiveEvent<Long> = dateOfBirthMillis

    init {
        val registrationPromoCode = registrationBundle.initialPromoCode
        val storedPromoCode = commonStorage.getRegistrationPromoCode()
        val savedPromoCode = faPromoCodeRepository.getSavedPromoCode()
        // The first non-null value wins: the bundle's initial code, then the stored registration
        // code, then the repository's saved code.
        val promoCode = registrationPromoCode ?: storedPromoCode ?: savedPromoCode
        // The field is disabled only when a saved code is the sole source. With bundle and storage
        // null and a saved code present, the result is false. With all three null, it is true and
        // the code is null.
        val isPromoCodeFilled =
            registrationPromoCode != null || storedPromoCode != null || savedPromoCode == null
        val promocodeBundle = PromoCodeBundle(promoCode, promoCodeIsEnabled = isPromoCodeFilled)
        formState = PromoCodeInputModel(inputModels, currenciesHelper, promocodeBundle)
        // Publishes the initial state right after formState has been assigned.
        postState()
    }

}
