/*
 * Drives a payment web page. The base web view model gets the request URL and a screen chosen from
 * the payment direction, and the menu items are posted once on creation. onScreenShown sends the
 * transactions-update event and resets the new-user flag on its first call only. It hides through
 * the events sender on every call, and for deposits it saves a notification case. Clearing the
 * view model logs the user out.
 */
package payment

import androidx.lifecycle.MutableLiveData
import app.contract.EventSource
import app.contract.FavouriteMatchesListener
import app.livechat2.NotificationCaseStorage
import app.repository.FlagSource
import app.repository.ScreenRepository
import app.repository.UserRepository2
import app.ui.balance.AbstractWebViewModel
import app.webview.menu.MenuItemConverter
import com.welteza.app.model.PaymentRequest
import com.welteza.app.model.Screen
import com.welteza.app.model.ShowEnableNotificationCase
import com.welteza.app.model.WebViewBundle
import com.welteza.app.model.WebViewMenuItem
import com.welteza.app.model.toUrlWebContent
import model.PaymentDirection

class PaymentViewModel(
    paymentRequest: PaymentRequest,
    jsCheckerRepository: ScreenRepository,
    val eventsSender: FavouriteMatchesListener,
    private val userRepository: UserRepository2,
    private val checkNewUserRepository: FlagSource,
    private val paymentWebContentMapper: MenuItemConverter,
    private val transactionsUpdateEventSender: EventSource,
    private val showEnableNotificationStorage: NotificationCaseStorage,
) : AbstractWebViewModel(
    WebViewBundle(webContent = paymentRequest.url.toUrlWebContent()),
    when (paymentRequest.paymentDirection) {
        PaymentDirection.DEPOSIT -> Screen.DEPOSIT_PAYMENT_WEB
        PaymentDirection.WITHDRAWAL -> Screen.WITHDRAWAL_PAYMENT_WEB
    },
    jsCheckerRepository
) {
    // Guards the one-time work in onScreenShown for as long as this view model lives.
    private var initialized = false
    val menuItems = MutableLiveData<List<adapter.FlexibleItem>>()
    private val paymentDirection = paymentRequest.paymentDirection

    init {
        // postValue queues the update to the main thread instead of setting it synchronously.
        menuItems.postValue(paymentWebContentMapper.convert(WebViewMenuItem.values()))
    }

    override fun onCleared() {
        super.onCleared()
        userRepository.logout()
    }

    fun onScreenShown() {
        if (!initialized) {
            initialized = true
            transactionsUpdateEventSender.send()
            checkNewUserRepository.reset()
        }
        eventsSender.onHide()

        // Deposits map to a case and screen pair that is saved. Withdrawals yield null, so nothing
        // is saved.
        when (paymentDirection) {
            PaymentDirection.DEPOSIT -> ShowEnableNotificationCase.DEPOSIT_SUCCESS to Screen.DEPOSIT_PAYMENT_WEB
            PaymentDirection.WITHDRAWAL -> null
        }?.let { (case, screen) ->
            showEnableNotificationStorage.saveNotificationCase(case, screen)
        }
    }
}
