/*
 * Runs the deposit, withdrawal and balance screens against a BackendStandIn with one verified user
 * holding 2000. Most tests sign in through signIn, which also sets host, and then open a payments
 * screen through open, which waits until the view model reports success. pay taps the action
 * button, current reads the nav host's primary fragment, and await polls the main looper. The
 * balance tests make payments directly through the PaymentProcessor from Koin, then open the
 * profile and find the balance rows.
 */
package com.welteza.app.ui.paymentFlow

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.balance.BalanceFragment
import app.balance.items.FinishedTransactionItem
import app.balance.items.NotFinishedTransactionItem
import app.balance.items.NotFinishedTransactionsItem
import app.braneVan.TransactionViewHolder
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.repository.PaymentProcessor
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.PaymentRequest
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.paymentFlow.paymentWeb.PaymentWebFragment
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.runBlocking
import model.PaymentDirection
import model.Transaction
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import payment.PaymentWebFragmentArgs
import transactiondetails.TransactionDetailsDialog

/** Deposit, withdrawal and the balance's transactions history through the running app's screens, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class PaymentsFlowTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("2000"), verified = true)),
        matches = emptyList(),
    )
    /**
     * Set only by signIn. current, details and the balance lookups read it, so calling any of them
     * before a sign-in throws as uninitialized.
     */
    private lateinit var host: NavHostFragment

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun aDepositRequestOpensTheProvidersPaymentPage() {
        val screen = open(DepositPaymentsNavCmd(initAmount = "250"))
        // The deposit screen offers two channels, CARD and SBP.
        assertEquals(listOf("CARD", "SBP"), screen.viewModel.paymentsResource.value.data!!.map { it.paymentId })

        pay(screen)
        await { current() is PaymentWebFragment }
        val web = current() as PaymentWebFragment
        val request = PaymentWebFragmentArgs.fromBundle(web.requireArguments()).paymentRequest
        // The payment URL must lead to the backend's pay/ path. On failure, the message shows the
        // URL.
        assertTrue(request.url, request.url.startsWith(backend.url + "pay/"))
        await { shadowOf(web.binding!!.webView).lastLoadedUrl != null }
        // The web view must load exactly the request's URL.
        assertEquals(request.url, shadowOf(web.binding!!.webView).lastLoadedUrl)
    }

    @Test
    fun aWithdrawalAsksToAcceptTheChannelsFeeBeforeItsRequest() {
        val screen = open(WithdrawalPaymentsNavCmd(initAmount = "1000"))
        // Only CARD is offered for withdrawal.
        assertEquals(listOf("CARD"), screen.viewModel.paymentsResource.value.data!!.map { it.paymentId })

        pay(screen)
        // A fee dialog shows instead of navigation, and the screen stays on payments until the fee
        // is accepted.
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(current() is PaymentsFragment)
        val fee = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message_text_view).text.toString()
        // The amount is formatted with a no-break space as the thousands separator, so 1000 reads
        // "1 000".
        assertTrue(fee, fee.startsWith("A fee of 20") && fee.contains("withdrawal of 1\u00a0000"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_text_view).performClick()
        await { current() is PaymentWebFragment }
        val request = PaymentWebFragmentArgs.fromBundle(current()!!.requireArguments()).paymentRequest
        assertEquals(PaymentDirection.WITHDRAWAL, request.paymentDirection)
        assertTrue(request.url, request.url.startsWith(backend.url + "pay/"))
    }

    @Test
    fun aWithdrawalOverTheBalanceIsRefusedOnTheScreen() {
        // 5000 is over the user's balance of 2000.
        val screen = open(WithdrawalPaymentsNavCmd(initAmount = "5000"))
        pay(screen)
        // With a condition that is always false, await runs all 200 rounds, about 20 s of looper
        // time, so any late dialog or navigation would have happened by the checks below.
        await { false }
        assertEquals(screen.getString(R.string.validation_bet_insufficient_funds), screen.binding!!.paymentValidationTextView.text.toString())
        assertTrue(current() is PaymentsFragment)
        // No dialog was shown at any point in this run.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aDepositOutsideTheChannelsLimitsIsRefusedOnTheScreen() {
        // 50 is below the channel's minimum of 100, and the refusal message quotes that minimum.
        val screen = open(DepositPaymentsNavCmd(initAmount = "50"))
        fun refusal() = screen.binding!!.paymentValidationTextView.text.toString()
        pay(screen)
        await { refusal().isNotEmpty() }
        assertTrue(refusal(), refusal().startsWith(screen.getString(R.string.validation_minimum_amount) + " 100"))

        // 200000 is over the channel's maximum of 100000.
        screen.binding!!.paymentAmountEditText.setText("200000")
        // The button takes a tap only 750 ms after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pay(screen)
        await { refusal().startsWith(screen.getString(R.string.validation_maximum_amount)) }
        assertTrue(refusal(), refusal().startsWith(screen.getString(R.string.validation_maximum_amount) + " 100000"))
        assertTrue(current() is PaymentsFragment)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aGuestsDepositOpensNothingAndAnUnidentifiedUsersGoesToIdentification() {
        // Built without signIn, so no one is signed in and host is not yet set.
        val guest = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        DepositPaymentsNavCmd().execute(guest, emptyMap())
        // Lets the whole wait pass before checking that nothing was started.
        await { false }
        assertEquals(null, shadowOf(guest).nextStartedActivity)
        val guestScreen = guest.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.currentDestination?.id
        // A guest is left on the brireMexFragment destination.
        assertEquals(R.id.brireMexFragment, guestScreen)

        // Signs in the same user without full identification.
        val main = signIn(identified = false)
        DepositPaymentsNavCmd().execute(main, emptyMap())
        await { shadowOf(main).peekNextStartedActivity() != null }
        // For the unidentified user, the deposit starts CalraLinActivity instead of opening
        // payments.
        assertEquals(CalraLinActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(current() !is PaymentsFragment)
    }

    @Test
    fun theBalanceListsAPaidDepositAndATransactionOpensItsDetails() {
        val main = signIn()
        val payments = GlobalContext.get().get<PaymentProcessor>()
        // Makes a 250 deposit through the processor's first deposit channel and takes the payment
        // request it returns. The cast fails if the processor answers with anything else.
        val request = runBlocking { payments.processPayment(0f, "250", payments.loadPayments(PaymentDirection.DEPOSIT)!!.first(), null) as PaymentRequest }
        // Posts an empty form to the payment URL, after which the balance must list the payment as
        // finished.
        OkHttpClient().newCall(Request.Builder().url(request.url).post(FormBody.Builder().build()).build()).execute().close()

        ProfileNavCmd().execute(main, emptyMap())
        var balance: BalanceFragment? = null
        // The balance fragment sits two levels under the nav host. The wait ends once it exists
        // and a transaction row is laid out.
        await { balance = host.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BalanceFragment>().firstOrNull(); transactionRow(balance) != null }
        val paid = balance!!.viewModel.items!!.value!!.filterIsInstance<FinishedTransactionItem>().single().transaction
        assertEquals(BigDecimal("250"), paid.amount)
        // The row shows the deposit as +250 with the rouble sign.
        assertEquals("+250 ₽", transactionRow(balance)!!.binding.subtitleText.text.toString())
        transactionRow(balance)!!.binding.rootFrame.performClick()
        await { details() != null }
        // The details dialog's argument must be the same transaction, compared by id.
        assertEquals(paid.id, (details()!!.requireArguments().getSerializable("TransactionDetailsDialog_transaction") as Transaction).id)
    }

    @Test
    fun aWithdrawalInProcessingIsTakenBackFromTheBalance() {
        val main = signIn()
        val payments = GlobalContext.get().get<PaymentProcessor>()
        // A 200 withdrawal made through the processor without completing its payment page, which
        // the balance then shows as pending.
        runBlocking { payments.processPayment(0f, "200", payments.loadPayments(PaymentDirection.WITHDRAWAL)!!.first(), null) }

        ProfileNavCmd().execute(main, emptyMap())
        var balance: BalanceFragment? = null
        await { balance = host.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BalanceFragment>().firstOrNull(); pending(balance) != null }
        // The row's tap, as the list's nested row hands it to the screen (the nested list lays out no rows under Robolectric).
        balance!!.onItemSelected(pending(balance)!!)
        // Waits for the confirmation dialog, then accepts it below.
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_text_view).performClick()
        await { pending(balance) == null }
        assertEquals(null, pending(balance))
        // Taking the withdrawal back leaves the balance at its starting 2000.
        assertEquals(BigDecimal("2000"), backend.balance("ivan"))
    }

    /**
     * Walks the fragment tree level by level from host, stopping at the first empty level, and
     * returns the first TransactionDetailsDialog at any depth.
     */
    private fun details() = generateSequence(listOf<Fragment>(host)) { level -> level.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() } }
        .flatten().filterIsInstance<TransactionDetailsDialog>().firstOrNull()

    private fun transactionRow(balance: BalanceFragment?): TransactionViewHolder? {
        // Returns null until the balance fragment and its binding exist, which lets await keep
        // polling.
        val list = balance?.binding?.recyclerView ?: return null
        // The pager's page has no size under Robolectric: lay the list out to get its rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Returns the first laid-out row that is a transaction row, or null if there is none.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<TransactionViewHolder>().firstOrNull()
    }

    /**
     * Returns the first pending transaction inside the not-finished group item. A null balance,
     * null items or no pending entry all give null.
     */
    private fun pending(balance: BalanceFragment?) = balance?.viewModel?.items?.value.orEmpty().filterIsInstance<NotFinishedTransactionsItem>()
        .flatMap { it.items }.filterIsInstance<NotFinishedTransactionItem>().firstOrNull()?.transaction

    /**
     * Taps the background view inside the action button rather than the button itself.
     */
    private fun pay(screen: PaymentsFragment) = screen.binding!!.actionButton.findViewById<View>(R.id.background_view).performClick()

    /** Opens [command]'s payments screen on the main activity for a signed-in user. */
    private fun open(command: NavCmd): PaymentsFragment {
        command.execute(signIn(), emptyMap())
        // Waits until the view model's content state is Success, so the payment channels are
        // loaded before the caller reads them.
        await { (current() as? PaymentsFragment)?.viewModel?.contentState?.value?.first is PaymentsViewState.Success }
        return current() as PaymentsFragment
    }

    /** Signs the verified user in through the login screen (identified in full unless [identified] is false), and opens the main activity. */
    private fun signIn(identified: Boolean = true): MainWithBottomMenuActivity {
        // Identification is set on the backend before the user signs in.
        if (identified) backend.payments.identify("ivan", "full")
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        signIn("ivan", "pw1", main)
        // Sets host for every later lookup.
        host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        return main
    }

    private fun current(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private fun await(done: () -> Boolean) {
        // Runs up to 200 rounds of 100 ms looper time plus a 20 ms real sleep. Once done holds,
        // the remaining rounds only recheck it. It never fails by itself, so each caller asserts
        // afterwards.
        repeat(200) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
    }
}
