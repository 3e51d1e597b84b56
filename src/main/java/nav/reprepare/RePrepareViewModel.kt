/*
 * Owns the re-prepare screen's form state and exposes its repositories through interface types to
 * the listener and coroutine classes that drive the flow. The state builder is created from the
 * inputs and the bundle, and every change to it is published through postState. A document
 * presenter is keyed by this instance's string form, and the report coroutine passes the same key
 * to the settings load.
 */
package nav.reprepare

import android.app.Application
import com.welteza.app.model.RePrepareFragmentBundle
import app.contract.NavCmdSink
import app.contract.UserAgreementDocPresenter
import app.repository.impl.DateRequestImpl
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.UserAgreementRepository
import app.error.ReportingErrorMapper
import app.ui.dialogs.ErrorMessageHandler
import app.impl.NavCmdPipeline
import app.repository.DateReportSender
import app.repository.LoginInteractor
import app.repository.SettingsLoader
import app.uicore.BaseInputViewModel
import app.uicore.SingleLiveEvent
import app.util.DateFormats
import app.form.validation.ValidatedInput2

class RePrepareViewModel(
    inputModels: List<out ValidatedInput2>,
    application: Application,

    val bundle: RePrepareFragmentBundle,
    navCmdPipeline: NavCmdPipeline,
    loginRepository: LoginRepositoryImpl,
    errorMessageHandler: ReportingErrorMapper,
    rePrepareRepository: DateRequestImpl,
    userAgreementRepository: UserAgreementRepository,
) : BaseInputViewModel<RePrepareStateBuilder>(application) {
    /**
     * Constructor arguments are exposed again under their interface types, so collaborators see
     * only those contracts.
     */
    val navCmdPipeline: NavCmdSink = navCmdPipeline
    val loginRepository: LoginInteractor = loginRepository
    val errorMessageHandler: ErrorMessageHandler = errorMessageHandler
    val rePrepareRepository: DateReportSender = rePrepareRepository
    val userAgreementRepository: SettingsLoader = userAgreementRepository
    val dateFormat = DateFormats.createDateOnlyFormat()

    val modelBuilder: RePrepareStateBuilder = RePrepareStateBuilder(inputModels, bundle)

    fun setAcceptAgreementState(isCheck: Boolean) {
        // Reposts state only when the flag actually changes, so repeated identical checkbox events
        // cause no extra postState.
        if (modelBuilder.isAgreementAccepted != isCheck) {
            modelBuilder.isAgreementAccepted = isCheck
            postState()
        }
    }

    val countdownLiveData = SingleLiveEvent<Long>()
    val countdownData: SingleLiveEvent<Long> = countdownLiveData

    override fun getState(): RePrepareStateBuilder = modelBuilder

    val key = this@RePrepareViewModel.toString()
    internal val flowHandler = UserAgreementDocPresenter(
        docsCacheId = key,
        baseViewModel = this,
        errorMessageHandler = errorMessageHandler,
        userAgreementRepository = userAgreementRepository
    )

    /**
     * Runs after every property above has been initialized, so the first posted state comes from a
     * ready builder.
     */
    init {
        postState()
    }
}
