/*
 * Starts the new recovery flow from the main activity, builds the auth activity from the intent it
 * starts, and follows the flow by the last fragment inside that activity. Step 1 is driven through
 * its view model: the phone is set and a code is requested. The backend records that code per
 * phone, so the test reads the real code back with lastCode. Step 2 first gets a code that surely
 * differs and must stay put with the incorrect-code error; then it gets the real code, which opens
 * step 3.
 */
package app.recovery2

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.RecoveryNewNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.recoveryNewStep1Flow.RecoveryNewStep1Fragment
import com.welteza.app.ui.recoveryNewStep2Flow.RecoveryNewStep2Fragment
import com.welteza.app.ui.recoveryNewStep3Flow.RecoveryNewStep3Fragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** New password recovery through its screens: the phone gets a code, and only that code leads on to the new password. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class RecoveryNewFlowTest {

    /**
     * The same formatted number is the user's phone in the backend, the value entered in step 1
     * and the key lastCode reads by.
     */
    private val phone = "+7 900 000-00-01"
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.ZERO, phone = phone)),
        matches = emptyList(),
    )

    /** The activities opened, closed after the test so that the code screen's resend countdown stops with it. */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        stopApp(opened)
        backend.close()
    }

    @Test
    fun theCodeSentToThePhoneLeadsToTheNewPassword() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        RecoveryNewNavCmd(null).execute(main, emptyMap())
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened += it }.get()
        // The flow's screens live in child fragment managers of the activity's fragments; the last
        // one found is taken as the screen shown.
        fun shown(): Fragment? = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull()

        val step1 = shown() as RecoveryNewStep1Fragment
        step1.recoveryViewModel.setFieldValue(R.id.phone_edit_text, phone)
        // The code request completes asynchronously; step 2 appears only once it has.
        step1.recoveryViewModel.sendCode(null)
        awaitMainLooper { shown() is RecoveryNewStep2Fragment }

        val step2 = (shown() as RecoveryNewStep2Fragment).viewModel
        val codeField = step2.checkCodeBundle.codeInputType.editTextWrapperId
        val code = backend.lastCode(phone)!!
        // A wrong code that can never equal the real one: 100000, or 100001 when 100000 is the
        // real code.
        step2.setFieldValue(codeField, if (code == "100000") "100001" else "100000")
        step2.checkCode()
        // The code field's model is found by the same id the value was set with, so its error
        // message can be read.
        val field = step2.inputState.models.single { it.type == codeField }
        awaitMainLooper { field.errorMessage != null }
        // Only the incorrect-code message passes, not just any error.
        assertEquals(screen.getString(R.string.check_code_error_message_incorrect_code), field.errorMessage)
        // A wrong code keeps the flow on step 2.
        assertTrue(shown() is RecoveryNewStep2Fragment)

        step2.setFieldValue(codeField, code)
        step2.checkCode()
        awaitMainLooper { shown() is RecoveryNewStep3Fragment }
        assertTrue(shown() is RecoveryNewStep3Fragment)
    }
}
