package app.args.registration

import android.app.Application
import app.contract.BetCurrencyFormatter
import app.contract.UserAgreementDocPresenter
import app.form.validation.ValidatedInput2
import app.promocode.BaseRegistrationViewModel
import app.repository.impl.AuthRepositoryImpl
import app.repository.impl.FaPromoCodeRepositoryImpl
import app.repository.impl.UserAgreementRepository
import app.storage.CommonStorageImpl
import app.ui.dialogs.ErrorMessageHandler
import app.util.randomAlphanumeric
import com.welteza.app.bet.R
import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.RegistrationConfig
import com.welteza.app.model.RegistrationResult
import com.welteza.app.model.UserAgreementDocListener
import com.welteza.app.model.UserAgreementDocType
import com.welteza.app.model.navCmd.RegStep2NavCmd
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Registration step 1 (old flow): the phone and its SMS code come in the bundle; the user adds
 * currency, date of birth, e-mail and promo code, accepts the agreement and registers. The account
 * gets a generated password, which step 2 lets the user replace.
 */
class RegistrationViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    registrationConfig: RegistrationConfig,
    registrationBundle: RegistrationBundle,
    commonStorage: CommonStorageImpl,
    currenciesHelper: BetCurrencyFormatter,
    faPromoCodeRepository: FaPromoCodeRepositoryImpl,
    private val registrationRepository: AuthRepositoryImpl,
    private val errorMessageHandler: ErrorMessageHandler,
    userAgreementRepository: UserAgreementRepository,
) : BaseRegistrationViewModel(
    application, inputModels, registrationBundle, commonStorage, currenciesHelper, registrationConfig, faPromoCodeRepository
), UserAgreementDocListener {

    private val userAgreementDocPresenter = UserAgreementDocPresenter(
        docsCacheId = toString(),
        baseViewModel = this,
        errorMessageHandler = errorMessageHandler,
        userAgreementRepository = userAgreementRepository
    )

    fun updateState() = postState()

    override fun wannaOpenDoc(docType: UserAgreementDocType) = userAgreementDocPresenter.wannaOpenDoc(docType)

    fun wannaRegister() {
        // isValid doubles as the loading flag of the form (see PromoCodeInputModel).
        if (formState.isValid || !validateAndFocus()) return
        if (!formState.isAgreementChecked) {
            showErrorDialog(R.string.err_need_confirm)
            return
        }
        launch {
            runCatching {
                formState.isValid = true
                postState()
                val password = randomAlphanumeric(8)
                val birthDate = formState.getTextById(R.id.date_of_birth_edit_text).takeIf { it.isNotBlank() }
                registrationRepository.register(
                    registrationBundle.phone,
                    formState.getTextById(R.id.email_edit_text).takeIf { it.isNotBlank() },
                    registrationBundle.phone,
                    password,
                    formState.getTextById(R.id.promo_code_edit_text).takeIf { it.isNotBlank() },
                    formState.currency?.id,
                    registrationBundle.code,
                    null,
                    birthDate,
                )
                RegistrationResult(password, registrationBundle.phone)
            }.onSuccess {
                formState.isValid = false
                postState()
                postNavCommand(RegStep2NavCmd(it))
            }.onFailure {
                val error = if (it is CancellationException) it.cause ?: return@launch else it
                formState.isValid = false
                postState()
                showError(errorMessageHandler.toErrorMessage(error))
            }
        }
    }
}
