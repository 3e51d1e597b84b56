/*
 * Backs the payment screen for one payment and amount: the mapper turns the payment into list
 * items held in LiveData, and a PaymentExecutor gets the repositories, storages and callbacks that
 * switch this model's loading state.
 */
package solvaVan

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.Payment
import app.ui.dialogs.ErrorMessageHandler
import app.payment.mapper.PaymentItemsMapper
import app.payment.flow.PaymentExecutor
import app.analytics.AnalyticsListener
import app.repository.PaymentProcessor
import app.repository.UserRepository2
import app.livechat2.BalanceLimitStorage
import app.livechat2.VerificationAttemptStorage
import app.uicore.BaseViewModel

class SolvaVanViewModel(
    appReport: AnalyticsListener,
    application: Application,
    userRepository: UserRepository2,
    paymentsStorage: BalanceLimitStorage,
    statisticStorage: VerificationAttemptStorage,
    paymentsRepository: PaymentProcessor,
    errorMessageHandler: ErrorMessageHandler,
    solvaVanMapper: PaymentItemsMapper,
    val amount: String,
    val payment: Payment
) : BaseViewModel() {

    /**
     * Built once from the payment when the view model is constructed.
     */
    val paymentUsedLiveData =
        MutableLiveData(solvaVanMapper.buildItems(payment))

    /**
     * Starts and stops this screen's loading through setLoading, and gets the view model itself
     * plus the repositories and storages passed to the constructor.
     */
    val paymentDelegate = PaymentExecutor(
        appReport = appReport,
        application = application,
        stopLoading = { setLoading(false) },
        startLoading = { setLoading(true) },
        baseViewModel = this,
        userRepository = userRepository,
        paymentsStorage = paymentsStorage,
        statisticStorage = statisticStorage,
        paymentsRepository = paymentsRepository,
        errorMessageHandler = errorMessageHandler
    )
}
