/*
 * Drives the first registration step: it builds the form with a chosen promo code, checks the
 * input and asks for a registration code for the entered phone. sendCode validates the form and
 * loads the agreement settings to get their versions. It then builds a RegOrder and either passes
 * a matching earlier check result to register, or checks the email and requests a code. The
 * sending flag on inputs, posted through postState, switches the page between idle and loading
 * around these requests. Request failures are reported to analytics and the phone is stored in
 * registrationStorage. The user then sees either a captcha screen or an error message.
 */
package app.regstep1

import android.app.Application
import app.analytics.AnalyticsListener
import app.analytics2.PhoneRegistrationErrorReport
import app.contract.UserAgreementDocPresenter
import app.ui.dialogs.ErrorMessageHandler
import app.form.validation.FocusAction
import app.form.validation.FormState
import app.form.validation.ValidatedInput2 as InputModel
import app.repository.AuthRepository
import app.repository.UserInfoLoader as CheckEmailRepository
import app.repository.CountryRepository
import app.repository.impl.FaPromoCodeRepositoryImpl as FaPromoCodeRepository
import app.repository.impl.UserAgreementRepository
import app.storage.CommonStorageImpl as CommonStorage
import app.livechat2.StringSetStorage as PhoneRegistrationErrorStorage
import app.uicore.BaseInputViewModel
import app.uicore.SingleLiveEvent
import app.util.DateFormats
import app.util.nullIfEmpty
import app.util.randomAlphanumeric
import validation.ValidationResult
import com.welteza.app.bet.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.PhoneModel
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.PromoCodeBundle
import com.welteza.app.model.RegNewStep1Bundle
import com.welteza.app.model.RegNewStep1Result
import com.welteza.app.model.RegOrder
import com.welteza.app.model.navCmd.NativeCaptchaCmd
import com.welteza.app.model.navCmd.RegNewStep2NavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.work.api.model.CaptchaException
import com.work.networkext.exceptions.BaseNetworkException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class RegNewStep1ViewModel(
    application: Application,
    inputModels: List<InputModel>,
    private val bundle: RegNewStep1Bundle,
    private val appReport: AnalyticsListener,
    internal val phoneHelper: CountryRepository,
    private val commonStorage: CommonStorage,
    internal val authFlowRepository: AuthRepository,
    private val registrationStorage: PhoneRegistrationErrorStorage,
    internal val errorMessageHandler: ErrorMessageHandler,
    private val checkEmailRepository: CheckEmailRepository,
    private val faPromoCodeRepository: FaPromoCodeRepository,
    private val userAgreementRepository: UserAgreementRepository
) : BaseInputViewModel<RegNewStep1Inputs>(application) {
    /**
     * Assigned in the init block, which must set it before its first postState, because getState
     * returns it.
     */
    val inputs: RegNewStep1Inputs
    /**
     * Carried by NativeCaptchaCmd when a captcha error opens the captcha screen.
     */
    val instanceTag: String
    /**
     * Passed to loadSettings and used as the documents cache id.
     */
    val logTag: String
    internal val userAgreementDocPresenter: UserAgreementDocPresenter

    private val _liveData = SingleLiveEvent<Long>()
    val liveData: SingleLiveEvent<Long> = _liveData
    /**
     * A date-only format, used in sendCode to parse the birth date text.
     */
    internal val dateFormat = DateFormats.createDateOnlyFormat()

    override fun getState(): RegNewStep1Inputs = inputs

    /**
     * Accepts the form only when the base validation passes and the agreement flag is set.
     * Otherwise it logs or shows a dialog and returns false.
     */
    override fun validateAndFocus(focusStrategy: FocusAction): Boolean {
        if (!super.validateAndFocus(focusStrategy)) {
            bottomModel.log("!validate()", "NEW_AUTH_DEBUG_TAG")
            return false
        }
        // If the agreement is not confirmed, a dialog asks for it and submission stops.
        if (!inputs.needConfirm) {
            postMessage(
                DialogUIMessage.Builder()
                    .withTitle(R.string.registration)
                    .withMessage(R.string.err_need_confirm)
                    .withPositiveActionText(R.string.ok)
                    .create()
            )
            return false
        }

        return true
    }

    /**
     * Runs one submission. It returns with no message when focusAndScroll fails or the phone is
     * blank. The code request itself runs in a launched coroutine.
     */
    internal suspend fun sendCode(captcha: Captcha?) {
        if (!focusAndScroll()) return

        // The phone is required, and a blank email is treated as none.
        val phone = inputs.getTextById(R.id.phone_edit_text)?.takeUnless { it.isBlank() } ?: return
        val email = inputs.getTextById(R.id.email_edit_text)?.takeUnless { it.isBlank() }
        val phoneModel = PhoneModelCreator.createByAnyPhone(phone)

        // The loading state is posted before the settings load. Their offer and agreement document
        // versions go into the order.
        val countriesAndAgreements = runCatching {
            inputs.sending = true
            postState()
            userAgreementRepository.loadSettings(logTag)
        }.onFailure { throwable ->
            // A cancellation is only reported when it carries a cause
            val error = if (throwable is CancellationException) throwable.cause else throwable
            // Because runCatching and onFailure are inline, the return below leaves sendCode
            // itself. A cancellation with no cause gives null and ends at the ?: return.
            if (error != null) {
                inputs.sending = false
                postState()
                showError(errorMessageHandler.toErrorMessage(error))
                return
            }
        }.getOrNull() ?: return

        val order = RegOrder(
            email = email,
            password = randomAlphanumeric(11),
            promoCode = inputs.getTextById(R.id.promo_code_edit_text)?.takeUnless { it.isBlank() },
            phoneModel = phoneModel,
            dateOfBirthMs = DateFormats.parseTimestamp(inputs.getTextById(R.id.date_of_birth_edit_text), dateFormat),
            offerVersion = countriesAndAgreements.offerDocInfo.version,
            agreementVersion = countriesAndAgreements.agreementDocInfo.version
        )

        val checkCodeResult = bundle.checkCodeResult
        // If the bundle already holds a check result for this same phone model, no new code is
        // sent and registration goes ahead with the new order.
        if (checkCodeResult != null && checkCodeResult.phoneModel == phoneModel) {
            launch { register(checkCodeResult, order) }
        } else {
            // Local copies let the coroutine smart-cast the email after its null check.
            val orderEmail = order.email
            val orderPhoneModel = order.phoneModel
            launch {
                runCatching {
                    inputs.sending = true
                    postState()
                    // The loading state is visible for at least 300 ms before any request starts.
                    delay(300)

                    if (orderEmail != null) {
                        val checkEmailResult = checkEmailRepository.loadUserInfo(orderEmail)
                        // An email rejected by debounce is reported with its code, the phone is
                        // stored and the email field shows an error. return@launch leaves the
                        // coroutine, so onSuccess never runs for this case.
                        if (checkEmailResult is ValidationResult.InvalidByDebounce) {
                            appReport.onReportReady(
                                PhoneRegistrationErrorReport(
                                    orderPhoneModel.cleanPhone,
                                    orderEmail,
                                    PhoneRegistrationErrorReport.ErrorType.DEBOUNCE,
                                    checkEmailResult.code
                                )
                            )

                            registrationStorage.save(orderPhoneModel.cleanPhone)

                            inputs.sending = false
                            postState()
                            showErrorAsync(R.string.validation_email_is_invalid, R.id.email_edit_text)
                            return@launch
                        }
                    }

                    // Any captcha passed in goes with the request, and the returned message id
                    // travels with the order to step two.
                    val sendCodeResult = authFlowRepository.sendRegistrationCode(captcha, order.phoneModel)
                    RegNewStep1Result(order, sendCodeResult.messageId)
                }.onSuccess {
                    // On success, loading is cleared before navigating to step two.
                    inputs.sending = false
                    postState()
                    postNavCommand(RegNewStep2NavCmd(it))
                }.onFailure { throwable ->
                    val error = if (throwable is CancellationException) throwable.cause else throwable
                    if (error != null) {
                        handleRegistrationError(error, orderPhoneModel, orderEmail)
                    }
                }
            }
        }
    }

    /**
     * Reports a failed code request, stores the phone and clears loading. It then either opens the
     * captcha screen or shows the error.
     */
    private fun handleRegistrationError(error: Throwable, phoneModel: PhoneModel, email: String?) {
        // BaseNetworkException and HttpException map to API with their message, where an empty
        // message becomes null. Anything else maps to OTHER with the class's simple name, so an
        // IllegalStateException gives OTHER and "IllegalStateException".
        val type: PhoneRegistrationErrorReport.ErrorType
        val message: String?
        when (error) {
            is BaseNetworkException -> {
                type = PhoneRegistrationErrorReport.ErrorType.API
                message = error.msg.nullIfEmpty()
            }

            is HttpException -> {
                type = PhoneRegistrationErrorReport.ErrorType.API
                message = error.message().nullIfEmpty()
            }

            else -> {
                type = PhoneRegistrationErrorReport.ErrorType.OTHER
                message = error::class.java.simpleName
            }
        }
        appReport.onReportReady(
            PhoneRegistrationErrorReport(
                phoneModel.cleanPhone,
                email,
                type,
                message
            )
        )

        // This happens for every error type, captcha errors included, because reporting comes
        // before the branch below.
        registrationStorage.save(phoneModel.cleanPhone)

        inputs.sending = false
        postState()

        when (error) {
            is CaptchaException -> {
                postNavCommand(NativeCaptchaCmd(instanceTag))
            }

            else -> {
                showError(errorMessageHandler.toErrorMessage(error))
            }
        }
    }

    init {
        // Promo code precedence is the bundle's code first, then the stored registration code,
        // then the saved one.
        val promoCodeForPrefilling = bundle.promoCode
        val registrationPromoCode = commonStorage.getRegistrationPromoCode()
        val savedPromoCode = faPromoCodeRepository.getSavedPromoCode()
        val promoCodeBundle = PromoCodeBundle(
            promoCode = promoCodeForPrefilling ?: registrationPromoCode ?: savedPromoCode,
            promoCodeIsEnabled = promoCodeForPrefilling != null || registrationPromoCode != null || savedPromoCode == null
        )
        this.inputs = RegNewStep1Inputs(inputModels, promoCodeBundle)

        // Both tags come from this instance's toString(), so they hold the same value.
        this.instanceTag = toString()
        this.logTag = toString()
        // Built with this view model as its base, after inputs and both tags are set.
        this.userAgreementDocPresenter = UserAgreementDocPresenter(
            docsCacheId = logTag,
            baseViewModel = this,
            errorMessageHandler = errorMessageHandler,
            userAgreementRepository = userAgreementRepository
        )

        // The first state is posted before the phone is prefilled and focused.
        postState()

        // A credential from the bundle prefills the phone field.
        bundle.initCredentialValue?.let {
            setFieldValue(R.id.phone_edit_text, it)
        }

        focusAfterDelay(R.id.phone_edit_text)
    }
}
