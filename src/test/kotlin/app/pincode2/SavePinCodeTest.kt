package app.pincode2

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.repository.SettingsStore
import app.livechat2.QuickLoginHolder
import app.repository.UserRepository2
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.QuickLoginNavCmd
import com.welteza.app.model.navCmd.SavePinCodeStep1NavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.quickLogin.QuickLoginFragment
import com.welteza.app.ui.savePinCodeStep2.SavePinCodeStep2Fragment
import com.welteza.app.widget.PinCodeView
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Create a PIN: step 1 takes four digits, step 2 must repeat them, and the repeated PIN is saved; quick login then takes only that PIN. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SavePinCodeTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.ZERO)),
        matches = emptyList(),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    /** Runs [command] on the main activity and opens the auth screen it starts. */
    private fun open(command: AbstractNavCmd): CalraLinActivity {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        command.execute(main, emptyMap())
        return Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun CalraLinActivity.type(pin: String) = pin.forEach {
        findViewById<View>(listOf(R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5)[it - '1']).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMismatchIsRefusedAndTheRepeatedPinIsSavedForQuickLogin() {
        pointAppAt(backend)
        signIn("ivan", "pw1")
        val screen = open(SavePinCodeStep1NavCmd())
        fun type(pin: String) = screen.type(pin)
        fun step2() = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SavePinCodeStep2Fragment>().single()

        type("1234")
        type("1235")
        assertEquals(PinCodeView.ViewState.Status.ERROR, step2().viewModel.pinCodeState.mode)
        assertNull(GlobalContext.get().get<QuickLoginHolder>().getQuickLogin())
        // The pad clears itself a second after the mismatch (the view model's coroutines run on Dispatchers.Default).
        awaitMainLooper { step2().viewModel.pinCodeState.code.isEmpty() }

        type("1234")
        val quickLogin = GlobalContext.get().get<QuickLoginHolder>()
        awaitMainLooper { quickLogin.getQuickLogin() != null }
        val saved = quickLogin.getQuickLogin()!!
        assertEquals("1234", saved.code)
        assertEquals(backend.deviceToken("ivan"), saved.deviceToken)
    }

    @Test
    fun quickLoginWithTheSavedPinSignsTheUserBackIn() {
        pointAppAt(backend)
        signIn("ivan", "pw1")
        runBlocking { GlobalContext.get().get<SettingsStore>().saveFlag("1234", false) }
        val users = GlobalContext.get().get<UserRepository2>()
        users.setEnabled(false)
        val screen = open(QuickLoginNavCmd(null))
        val viewModel = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<QuickLoginFragment>().single().viewModel

        screen.type("1243")
        assertEquals(PinCodeView.ViewState.Status.ERROR, viewModel.pinState.pinStatus)
        awaitMainLooper { viewModel.pinState.pinCode.isEmpty() }
        assertNull(users.user)

        screen.type("1234")
        awaitMainLooper { users.user != null }
        assertEquals("ivan", users.user!!.info.login)
    }
}
