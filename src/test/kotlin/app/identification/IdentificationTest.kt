package app.identification

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.args.confirmphone.ConfirmPhoneStep2FragmentArgs
import app.args.confirmphone.ConfirmPhoneStep2ViewModel
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.contract.tap
import app.form.validation.RequiredFieldPredicate
import app.form.validation.ValidatedInput2
import app.form.validation.ValidationRule
import app.identification.fastident.DateOfBirthFragment
import app.passport.InnAndSnilsDialog
import app.identification2.ChooseIdentViewModel
import app.repository.DataCleaner
import app.repository.UserRepository2
import app.ui.identity.ActionData
import app.ui.identity.FullIdentItem
import app.ui.identity.IdentHeaderItem
import app.ui.identity.LimitedIdentItem
import app.verification3.IdentMethod
import backend.BackendStandIn
import backend.PaymentsStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.ChooseIdentNavCmd
import com.welteza.app.model.navCmd.ConfirmPhoneStep2NavCmd
import com.welteza.app.model.navCmd.DalriDexIdentNavCmd
import com.welteza.app.model.navCmd.FastIdenNavCmd
import com.welteza.app.model.navCmd.IdentSuccessfulNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.identificationFlow.dalriDex.DalriDexIdentFragment
import com.welteza.app.ui.identificationFlow.processingCommon.IdentProcessingFragment
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.model.clientDateOfBirth
import com.welteza.app.uiCore.widget.EditTextWrapper
import confirmphone.step1.ConfirmPhoneStep1ViewModel
import identification.processing.IdentProcessingViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelnoro.CheckLimitedOrderDialog
import java.math.BigDecimal
import java.time.Duration

/**
 * Identification (KYC) through the app's view models against the backend stand-in: the phone is confirmed by the
 * code sent to it, then a method is chosen and its order waits in processing until the check comes back. The fast
 * identification's dialog sends the birth date typed into it. The passport form looks up the INN for the passport
 * and sends it with the order.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class IdentificationTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = "+7 900 000-00-01")),
        matches = emptyList(),
    )
    private val koin get() = GlobalContext.get()
    private val users get() = koin.get<UserRepository2>()

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    /** Signs ivan in, the app pointed at the stand-in. */
    private fun signIn() {
        pointAppAt(backend)
        signIn("ivan", "pw1")
    }

    /** Confirms ivan's phone with the code sent to it. */
    private fun confirmPhone() {
        val phone = koin.get<DataCleaner>()
        runBlocking { phone.clearData(); phone.removeByKey(backend.lastCode("+79000000001")!!) }
        runBlocking { users.fetchData() }
    }

    /** The main activity that [sendPassportForm] opens the passport form from. */
    private lateinit var main: MainWithBottomMenuActivity

    /** Ivan fills in the passport form, opened from the main activity, and sends it; answers the screen's activity. */
    private fun sendPassportForm(passportNumber: String): CalraLinActivity {
        signIn()
        confirmPhone()
        backend.payments.taxpayer(PaymentsStandIn.Taxpayer("Петров", "Иван", "Сергеевич", "12.05.1990", "4510123456", "771234567890"))
        main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        DalriDexIdentNavCmd.execute(main, emptyMap())
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val form = screen.shown() as DalriDexIdentFragment
        mapOf(R.id.last_name_edit_text to "Петров", R.id.first_name_edit_text to "Иван", R.id.patronymic_edit_text to "Сергеевич",
            R.id.date_of_birth_edit_text to "12.05.1990", R.id.passport_series_edit_text to "4510", R.id.passport_number_edit_text to passportNumber,
        ).forEach { (id, text) -> form.requireView().findViewById<EditTextWrapper>(id).internalEditText.setText(text) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.requireView().findViewById<View>(R.id.next_button).findViewById<View>(R.id.background_view).performClick()
        return screen
    }

    private fun CalraLinActivity.shown(): Fragment? = supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull()

    @Test
    fun step1SendsACodeAndStep2ConfirmsThePhoneOnlyWithThatCode() {
        signIn()
        assertFalse(users.user!!.additionalInfo.cpsInfo.identInfo.approvePhoneState.isApproved)

        val step1 = koin.get<ConfirmPhoneStep1ViewModel>()
        step1.requestCode()
        awaitMainLooper { step1.navCommands.navCommands.value != null }
        val code = backend.lastCode("+79000000001")
        assertNotNull(code)

        // Step 2 gets its bundle as the app hands it on: through the command's arguments.
        val toStep2 = step1.navCommands.navCommands.value as ConfirmPhoneStep2NavCmd
        val bundle = ConfirmPhoneStep2FragmentArgs.fromBundle(toStep2.generateBundle()).confirmPhoneStep2Bundle
        val codeField = ValidatedInput2(R.id.code_edit_text, listOf(ValidationRule(RequiredFieldPredicate, "empty")))
        val step2 = koin.get<ConfirmPhoneStep2ViewModel> { parametersOf(listOf(codeField), bundle) }

        step2.setFieldValue(R.id.code_edit_text, if (code == "1000") "1001" else "1000")
        step2.resendCode()
        awaitMainLooper { codeField.errorMessage != null }
        assertNull(step2.navCommands.navCommands.value)

        step2.setFieldValue(R.id.code_edit_text, code!!)
        step2.resendCode()
        awaitMainLooper { step2.navCommands.navCommands.value != null }
        // The fast identification that follows has no birth date yet, so the user is asked for it.
        assertEquals(ChooseIdentNavCmd, step2.navCommands.navCommands.value)
        assertTrue(users.user!!.additionalInfo.cpsInfo.identInfo.approvePhoneState.isApproved)
    }

    @Test
    fun aFastIdentOrderWaitsInProcessingUntilTheCheckComesBack() {
        signIn()
        confirmPhone()
        val choose = koin.get<ChooseIdentViewModel>().state
        choose.observeForever { }
        awaitMainLooper { choose.value != null }
        assertEquals(IdentHeaderItem(ActionData.NOT_IDENTIFIED), choose.value!!.first())
        assertTrue(choose.value!!.any { it is LimitedIdentItem })

        // The identification screen's fast identification asks for the birth date in its dialog.
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        ChooseIdentNavCmd.execute(main, emptyMap())
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        FastIdenNavCmd.execute(screen, emptyMap())
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag(DateOfBirthFragment.TAG)!!.requireView()
        dialog.findViewById<EditTextWrapper>(R.id.date_of_birth_edit_text).internalEditText.setText("12.05.1990")
        tap(dialog.findViewById(R.id.action_button))
        // The main activity opens the order's processing step.
        awaitMainLooper { shadowOf(main).peekNextStartedActivity() != null }
        val processingScreen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(processingScreen.shown() is IdentProcessingFragment)
        // The order went out with the typed date, which the identification service now answers.
        assertEquals("12.05.1990", users.user!!.additionalInfo.cpsInfo.clientDateOfBirth)

        val processing = koin.get<IdentProcessingViewModel> { parametersOf(IdentMethod.FAST) }
        backend.payments.identify("ivan", "limited")
        runBlocking { users.fetchData() }
        awaitMainLooper { processing.navCommands.navCommands.value != null }
        assertTrue(processing.navCommands.navCommands.value is IdentSuccessfulNavCmd)
        // A limited user is offered the full identification only.
        awaitMainLooper { choose.value!!.first() == IdentHeaderItem(ActionData.LIMITED) }
        assertEquals(listOf(IdentHeaderItem(ActionData.LIMITED)), choose.value!!.filter { it !is FullIdentItem })
    }

    @Test
    fun aPassportOrderGoesOutWithTheInnFoundForThePassportAndWaitsInProcessing() {
        val screen = sendPassportForm("123456")
        awaitMainLooper { screen.shown() is IdentProcessingFragment }
        assertTrue(screen.shown() is IdentProcessingFragment)
        assertEquals(IdentMethod.PASSPORT_SIMPLE, users.user!!.additionalInfo.cpsInfo.identInfo.bindResult?.identMethod)
    }

    @Test
    fun withNoInnFoundTheUserIsAskedToCheckTheEnteredData() {
        val screen = sendPassportForm("654321")
        awaitMainLooper { screen.shown() is CheckLimitedOrderDialog }
        val dialog = screen.shown() as CheckLimitedOrderDialog
        assertEquals("4510 654321", dialog.requireView().findViewById<TextView>(R.id.passport_value_text_view).text.toString())
        // The INN search found none, so the FNS search was asked too.
        assertEquals(listOf("4510654321"), backend.payments.fnsSearches)
        assertNull(users.user!!.additionalInfo.cpsInfo.identInfo.bindResult?.identMethod)

        // "All is right" goes on to typing the INN and SNILS in, by the app's command that the main activity runs.
        tap(dialog.requireView().findViewById(R.id.all_is_right_button))
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        awaitMainLooper { all(main.supportFragmentManager.fragments).any { it is InnAndSnilsDialog } }
        assertTrue(all(main.supportFragmentManager.fragments).any { it is InnAndSnilsDialog })
    }
}
