/*
 * Runs registration steps 2 and 3 end to end. A code is sent through AuthNewFlowRepositoryImpl to
 * a phone with no account, and a step-1 RegOrder with that phone and a password is passed to
 * RegNewStep2NavCmd. The CalraLinActivity started by that command is built from the intent the
 * main activity recorded. The test enters the code the backend last sent, waits for step 3 and
 * checks that the new user is signed in. It then sets a new password and waits for the backend
 * account to hold it.
 */
package quabebex

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.stopApp
import app.repository.UserRepository2
import app.repository.impl.AuthNewFlowRepositoryImpl
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.RegNewStep1Result
import com.welteza.app.model.RegOrder
import com.welteza.app.model.navCmd.RegNewStep2NavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.regNewStep2Flow.RegNewStep2Fragment
import com.welteza.app.ui.regNewStep3Flow.RegNewStep3Fragment
import kotlinx.coroutines.runBlocking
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

/** New registration, steps 2 and 3: the code sent to a phone with no account registers the step-1 order, signs the new user in and opens step 3, whose password then replaces the order's. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class RegNewFlowTest {

    private val phone = "+7 900 000-00-02"
    /**
     * The backend starts with no users, so the phone has no account and the code check registers
     * it.
     */
    private val backend = BackendStandIn(users = emptyList(), matches = emptyList())

    /** The activities opened, closed after the test so that the code screen's resend countdown stops with it. */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Every tracked controller is passed in so that both activities are closed together.
        stopApp(opened)
        backend.close()
    }

    @Test
    fun theCodeSentToANewPhoneRegistersItAndOpensStep3() {
        pointAppAt(backend)
        val phoneModel = PhoneModelCreator.createByAnyPhone(phone)
        // The returned messageId is passed to step 2 along with the order.
        val messageId = runBlocking { GlobalContext.get().get<AuthNewFlowRepositoryImpl>().sendRegistrationCode(null, phoneModel) }.messageId
        val order = RegOrder(null, "Secret123", null, phoneModel, 0L, "1", "1")
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        RegNewStep2NavCmd(RegNewStep1Result(order, messageId)).execute(main, emptyMap())
        // Robolectric records started activities instead of launching them, so the intent from the
        // nav command is read from the shadow and the activity is built by hand.
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened += it }.get()
        // The last child fragment of any top-level fragment is taken as the current step.
        fun shown(): Fragment? = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull()

        val step2 = (shown() as RegNewStep2Fragment).viewModel
        // The field id comes from the step's checkCodeBundle, and lastCode returns the code the
        // backend recorded for the phone.
        step2.setFieldValue(step2.checkCodeBundle.codeInputType.editTextWrapperId, backend.lastCode(phone)!!)
        step2.checkCode()
        awaitMainLooper { shown() is RegNewStep3Fragment }
        assertTrue(shown() is RegNewStep3Fragment)
        // The new user's login is the phone number's digits, with the plus sign and separators
        // removed.
        assertEquals("79000000002", GlobalContext.get().get<UserRepository2>().user?.info?.login)

        (shown() as RegNewStep3Fragment).viewModel.setFieldValue(R.id.password_edit_text, "Better456")
        // Idles so that the password value is applied before continue is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        // The tap is sent to the background_view inside continue_button.
        screen.findViewById<View>(R.id.continue_button).findViewById<View>(R.id.background_view).performClick()
        // The password change reaches the backend asynchronously, so the test waits for it.
        awaitMainLooper { backend.account("79000000002")?.password == "Better456" }
        assertEquals("Better456", backend.account("79000000002")?.password)
    }
}
