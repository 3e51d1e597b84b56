package com.welteza.app.ui.paymentFlow

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.api.backendApiScope
import app.repository.UserRepository2
import app.verification3.ApprovePhoneState
import app.verification3.IdentLevel
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd
import com.welteza.app.model.testUser
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.paymentFlow.paymentWeb.PaymentWebFragment
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.runBlocking
import locale.Lingver
import model.PaymentDirection
import model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import payment.PaymentWebFragmentArgs

/** Deposit and withdrawal through the running app's payments screen, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class PaymentsFlowTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("1000"))),
        matches = emptyList(),
    )
    private lateinit var host: NavHostFragment

    @After
    fun tearDown() {
        stopKoin()
        Lingver.instance = null
        backend.close()
    }

    @Test
    fun aDepositRequestOpensTheProvidersPaymentPage() {
        val screen = open(DepositPaymentsNavCmd(initAmount = "250"))
        assertEquals(listOf("card", "sbp"), screen.viewModel.paymentsResource.value.data!!.map { it.paymentId })

        pay(screen)
        await { current() is PaymentWebFragment }
        val web = current() as PaymentWebFragment
        val request = PaymentWebFragmentArgs.fromBundle(web.requireArguments()).paymentRequest
        assertTrue(request.url, request.url.startsWith(backend.url + "pay/"))
        await { shadowOf(web.binding!!.webView).lastLoadedUrl != null }
        assertEquals(request.url, shadowOf(web.binding!!.webView).lastLoadedUrl)
    }

    @Test
    fun aWithdrawalAsksToAcceptTheChannelsFeeBeforeItsRequest() {
        val screen = open(WithdrawalPaymentsNavCmd(initAmount = "200"))
        assertEquals(listOf("card"), screen.viewModel.paymentsResource.value.data!!.map { it.paymentId })

        pay(screen)
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(current() is PaymentsFragment)
        val fee = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message_text_view).text.toString()
        assertTrue(fee, fee.startsWith("A fee of 4") && fee.contains("withdrawal of 200"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_text_view).performClick()
        await { current() is PaymentWebFragment }
        val request = PaymentWebFragmentArgs.fromBundle(current()!!.requireArguments()).paymentRequest
        assertEquals(PaymentDirection.WITHDRAWAL, request.paymentDirection)
        assertTrue(request.url, request.url.startsWith(backend.url + "pay/"))
    }

    private fun pay(screen: PaymentsFragment) = screen.binding!!.actionButton.findViewById<View>(R.id.background_view).performClick()

    /** Opens [command]'s payments screen on the main activity for an identified, verified user signed in on the stand-in. */
    private fun open(command: NavCmd): PaymentsFragment {
        val session = runBlocking { backendApiScope(backend.url).apiCall().provide().loginApi.loginWithCredentials("ivan", "pw1").userInfo.session }
        GlobalContext.get().loadModules(listOf(module { single<ApiScope> { backendApiScope(backend.url, session) } }), allowOverride = true)
        val user = testUser()
        val ident = user.additionalInfo.cpsInfo.identInfo.copy(identLevel = IdentLevel.FULL, approvePhoneState = ApprovePhoneState.OTHER)
        GlobalContext.get().get<UserRepository2>().updateUser(
            user.copy(
                info = user.info.copy(session = session, verification = UserInfo.Verification(true)),
                additionalInfo = user.additionalInfo.copy(cpsInfo = user.additionalInfo.cpsInfo.copy(identInfo = ident)),
            )
        )
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        command.execute(main, emptyMap())
        await { (current() as? PaymentsFragment)?.viewModel?.contentState?.value?.first is PaymentsViewState.Success }
        return current() as PaymentsFragment
    }

    private fun current(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private fun await(done: () -> Boolean) {
        repeat(200) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
    }
}
