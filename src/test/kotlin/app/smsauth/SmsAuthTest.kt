package app.smsauth

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.ApiScope
import app.api.backendApiScope
import app.contract.awaitMainLooper
import app.contract.proxy
import app.network.AdditionalUserApiWrapper
import app.repository.UserRepository2
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.SmsAuthNavCmd
import com.welteza.app.model.testUser
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.smsAuthFlow.SmsAuthFragment
import java.math.BigDecimal
import java.time.Duration
import locale.Lingver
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

/** Log in by SMS code through the app's screen: the code sent to a known phone signs its user in; an unknown phone goes on to registration. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SmsAuthTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.ZERO, phone = "79001234567")),
        matches = emptyList(),
    )

    @After
    fun tearDown() {
        stopKoin()
        Lingver.instance = null
        backend.close()
    }

    /** Opens the SMS login screen from the main activity, enters [phone] and then the code the stand-in sent to it. */
    private fun logInByCode(phone: String, done: (CalraLinActivity) -> Boolean): CalraLinActivity {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        SmsAuthNavCmd(false, null, null, false, false).execute(main, emptyMap())
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val fragment = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SmsAuthFragment>().single()
        val form = fragment.binding!!
        // The button takes a tap only 750 ms after the last one (the clock starts near zero).
        fun next() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)).also { form.payButton.findViewById<View>(R.id.background_view).performClick() }

        form.couponField.internalEditText.setText(phone)
        next()
        awaitMainLooper { fragment.viewModel.viewStateImpl.sendCodeResponse != null }
        form.emailField.internalEditText.setText(backend.lastCode(phone)!!)
        next()
        awaitMainLooper { done(screen) }
        return screen
    }

    @Test
    fun theCodeSentToAKnownPhoneSignsItsUserInAndAnUnknownPhoneGoesOnToRegistration() {
        val noIdentification = proxy<AdditionalUserApiWrapper> { testUser().additionalInfo }
        GlobalContext.get().loadModules(listOf(module {
            single<ApiScope> { backendApiScope(backend.url) }
            single { noIdentification }
        }), allowOverride = true)
        val users = GlobalContext.get().get<UserRepository2>()
        fun NavHostFragment.at() = navController.currentDestination?.id
        fun CalraLinActivity.host() = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

        val unknown = logInByCode("+79007654321") { it.host().at() == R.id.regStep1Fragment }
        assertEquals(R.id.regStep1Fragment, unknown.host().at())
        assertEquals(null, users.user)

        val known = logInByCode("+79001234567") { it.isFinishing }
        assertTrue(known.isFinishing)
        assertEquals("ivan", users.user!!.info.login)
    }
}
