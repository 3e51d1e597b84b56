/*
 * Drives the PIN screens as a user would: it clicks pad buttons in a CalraLinActivity started from
 * the main activity, then reads the outcome from the view models and from QuickLoginHolder in
 * Koin. Each test first points the app at a local backend and signs in, so the saved quick login
 * can carry that user's device token. The second test then rebuilds the app in place: it stops the
 * activities, resets the splash's first-launch flag and reruns the application's onCreate. It then
 * checks that only the saved PIN signs the user in again.
 */
package app.pincode2

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.livechat2.QuickLoginHolder
import app.repository.UserRepository2
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.SavePinCodeStep1NavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.quickLogin.QuickLoginFragment
import com.welteza.app.ui.splashFlow.SplashActivity
import com.welteza.app.ui.splashFlow.SplashViewModel
import com.welteza.app.ui.savePinCodeStep2.SavePinCodeStep2Fragment
import com.welteza.app.widget.PinCodeView
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Create a PIN: step 1 takes four digits, step 2 must repeat them, and the repeated PIN is saved; started again, the app offers quick login, which takes only that PIN. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SavePinCodeTest {

    /**
     * The one account has an empty e-mail and a zero balance; these tests use only its login and
     * password.
     */
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.ZERO)),
        matches = emptyList(),
    )

    @After
    fun tearDown() {
        // stopApp is given only this list, so every activity a test builds must be recorded in
        // opened.
        stopApp(opened)
        backend.close()
    }

    /** The activities opened, closed when the app stops. */
    private val opened = mutableListOf<ActivityController<*>>()

    /** Runs [command] on the main activity and opens the auth screen it starts. */
    private fun open(command: AbstractNavCmd): CalraLinActivity {
        // The command needs a live activity to start from, so the main activity is taken through
        // its full lifecycle and recorded for teardown.
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        command.execute(main, emptyMap())
        // Under Robolectric a started activity is not launched; its intent is only recorded, and
        // nextStartedActivity takes it so the CalraLinActivity can be built from it.
        return Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened += it }.get()
    }

    private fun CalraLinActivity.type(pin: String) = pin.forEach {
        // Each digit picks its button by offset from '1': '1' gives index 0 (pin_1) and '4' gives
        // 3 (pin_4); only digits 1 to 5 map to a button, and any other character throws
        // IndexOutOfBoundsException.
        findViewById<View>(listOf(R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5)[it - '1']).performClick()
        // The main looper is drained after every click, so each digit is handled before the next
        // one arrives.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMismatchIsRefusedAndTheRepeatedPinIsSavedForQuickLogin() {
        pointAppAt(backend)
        signIn("ivan", "pw1")
        val screen = open(SavePinCodeStep1NavCmd())
        fun type(pin: String) = screen.type(pin)
        // The step-2 fragment sits in a child fragment manager of the activity's fragments, so
        // both levels are searched; single() fails the test unless exactly one is found.
        fun step2() = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SavePinCodeStep2Fragment>().single()

        // Four digits complete step 1, which moves on to step 2; the next four digits go to step 2
        // as the repeat.
        type("1234")
        type("1235")
        // 1235 differs from 1234 in its last digit, so step 2 shows the error state.
        assertEquals(PinCodeView.ViewState.Status.ERROR, step2().viewModel.pinCodeState.mode)
        // A mismatch saves no quick login.
        assertNull(GlobalContext.get().get<QuickLoginHolder>().getQuickLogin())
        // The pad clears itself a second after the mismatch (the view model's coroutines run on Dispatchers.Default).
        awaitMainLooper { step2().viewModel.pinCodeState.code.isEmpty() }

        // Typed into the cleared pad, the matching repeat is accepted.
        type("1234")
        val quickLogin = GlobalContext.get().get<QuickLoginHolder>()
        // The save completes asynchronously, so the test polls until the holder has a value.
        awaitMainLooper { quickLogin.getQuickLogin() != null }
        val saved = quickLogin.getQuickLogin()!!
        assertEquals("1234", saved.code)
        // The saved login carries the device token the backend issued to this user, not only the
        // code.
        assertEquals(backend.deviceToken("ivan"), saved.deviceToken)
    }

    @Test
    fun afterARestartQuickLoginRefusesAWrongPinAndSignsInWithTheSavedOne() {
        pointAppAt(backend)
        signIn("ivan", "pw1")
        val create = open(SavePinCodeStep1NavCmd())
        create.type("1234")
        create.type("1234")
        // The saved PIN must exist before the restart, since the restarted app reads it back.
        awaitMainLooper { GlobalContext.get().get<QuickLoginHolder>().getQuickLogin() != null }

        // The app starts again, as a new process: its Koin anew and the splash's first launch; it reaches the stand-in
        // by the settings it stored. The splash offers quick login over the main screen.
        stopApp(opened)
        // Emptied so that teardown closes only the activities of the restarted app.
        opened.clear()
        // firstLaunch is static, hence setBoolean(null, …); set back to true, it makes the splash
        // behave as on a first launch.
        SplashViewModel::class.java.getDeclaredField("firstLaunch").apply { isAccessible = true }.setBoolean(null, true)
        // Rerunning onCreate sets Koin up again, so every object read from GlobalContext after
        // this line is a new instance.
        ApplicationProvider.getApplicationContext<BaseApplication>().onCreate()
        // Read after the restart, this is the repository the restarted app signs in through.
        val users = GlobalContext.get().get<UserRepository2>()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().also { opened += it }.get()
        awaitMainLooper { splash.isFinishing }
        // Each call to nextStartedActivity removes one intent, so the sequence drains them all and
        // ends at the first null.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.toList()
        assertEquals(setOf(MainWithBottomMenuActivity::class.java.name, CalraLinActivity::class.java.name), started.map { it.component?.className }.toSet())
        // Only the auth screen is built; the main activity stays an unlaunched intent.
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, started.single { it.component?.className == CalraLinActivity::class.java.name })
            .setup().also { opened += it }.get()
        // The quick login fragment is found two fragment managers deep, the same way as step 2
        // above.
        val viewModel = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<QuickLoginFragment>().single().viewModel
        // After the restart no user is signed in yet.
        assertNull(users.user)

        // 1243 swaps the last two digits of the saved 1234.
        screen.type("1243")
        assertEquals(PinCodeView.ViewState.Status.ERROR, viewModel.pinState.pinStatus)
        // As in step 2, the pad empties itself after the error before the next attempt.
        awaitMainLooper { viewModel.pinState.pinCode.isEmpty() }
        assertNull(users.user)

        screen.type("1234")
        // Sign-in completes asynchronously, so the test waits for the user to appear.
        awaitMainLooper { users.user != null }
        assertEquals("ivan", users.user!!.info.login)
    }
}
