package app.smsauth

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.stopApp
import app.contract.tap
import app.repository.UserRepository2
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment
import com.welteza.app.ui.smsAuthFlow.SmsAuthFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Log in through the app's login screen (SMS code by default): the code sent to a known phone signs its user in, an
 * unknown phone goes on to registration; its link to password login keeps the phone typed and signs in with the password.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SmsAuthTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.ZERO, phone = "79001234567")),
        matches = emptyList(),
    )

    /** The activities opened, closed after each test so that no screen's timer runs on into the next test. */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        stopApp(opened)
        backend.close()
    }

    private val users get() = GlobalContext.get().get<UserRepository2>()

    /** Points the app at the stand-in and opens its login screen (the SMS one) from the main activity. */
    private fun openLogin(): CalraLinActivity {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        AuthorizeNavCmd().execute(main, emptyMap())
        return Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened += it }.get()
    }

    private fun CalraLinActivity.host() = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
    private fun CalraLinActivity.at() = host().navController.currentDestination?.id
    private fun CalraLinActivity.form() = host().childFragmentManager.fragments.filterIsInstance<SmsAuthFragment>().single()

    /** Enters [phone] on the SMS login screen, then the code the stand-in sent to it. */
    private fun logInByCode(phone: String, done: (CalraLinActivity) -> Boolean): CalraLinActivity {
        val screen = openLogin()
        val fragment = screen.form()
        val form = fragment.binding!!
        form.couponField.internalEditText.setText(phone)
        tap(form.payButton)
        awaitMainLooper { fragment.viewModel.viewStateImpl.sendCodeResponse != null }
        form.emailField.internalEditText.setText(backend.lastCode(phone)!!)
        tap(form.payButton)
        awaitMainLooper { done(screen) }
        return screen
    }

    @Test
    fun theCodeSentToAKnownPhoneSignsItsUserInAndAnUnknownPhoneGoesOnToRegistration() {
        val unknown = logInByCode("+79007654321") { it.at() == R.id.regStep1Fragment }
        assertEquals(R.id.regStep1Fragment, unknown.at())
        assertEquals(null, users.user)

        val known = logInByCode("+79001234567") { it.isFinishing }
        assertTrue(known.isFinishing)
        assertEquals("ivan", users.user!!.info.login)
    }

    @Test
    fun theLinkToPasswordLoginTakesThePhoneTypedAndSignsInWithItsPassword() {
        val screen = openLogin()
        screen.form().binding!!.couponField.internalEditText.setText("+79001234567")
        tap(screen.form().binding!!.totalText)
        awaitMainLooper { screen.at() == R.id.loginViaPasswordFragment }
        val form = screen.host().childFragmentManager.fragments.filterIsInstance<LoginViaPasswordFragment>().single().binding!!

        form.firstInput.internalEditText.setText("pw1")
        tap(form.submitButton)
        awaitMainLooper { screen.isFinishing }
        assertEquals("ivan", users.user!!.info.login)
    }
}
