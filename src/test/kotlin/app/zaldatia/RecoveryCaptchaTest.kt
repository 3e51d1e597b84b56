/*
 * Opens old-recovery step 2 from the main activity and feeds its view model captcha answers.
 * BackendStandIn records the last captcha it served and the last code sent to each phone. One
 * wrong answer is sent first, then the right one. After each answer the test waits on the main
 * looper until the backend and the screen have settled, then checks whether a code went out and
 * which step is shown. Controllers of the opened activities are collected so tearDown can stop
 * them before closing the backend.
 */
package app.zaldatia

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.RecoveryStep2NavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.melveBex.RecoveryStep3Fragment
import com.welteza.app.ui.zaldaTia.RecoveryStep2Fragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Old password recovery, step 2: the code goes to the phone only once the captcha's text is typed as its picture shows it. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class RecoveryCaptchaTest {

    /**
     * This one string is used for the user's phone, the step-2 command and the lastCode lookup.
     * The code check relies on all three matching.
     */
    private val phone = "+7 900 000-00-01"
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.ZERO, phone = phone)),
        matches = emptyList(),
    )
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        stopApp(opened)
        backend.close()
    }

    @Test
    fun onlyTheCaptchasTextSendsTheCode() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        // The command only starts an activity from main. The next line builds that started intent
        // as CalraLinActivity so the step-2 screen is really shown.
        RecoveryStep2NavCmd(phone).execute(main, emptyMap())
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened += it }.get()
        // Takes the last child fragment of any top-level fragment, which is where the current step
        // shows up, so it changes as the flow moves on.
        fun shown(): Fragment? = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull()
        val step2 = (shown() as RecoveryStep2Fragment).viewModel
        // The field takes input once the captcha's picture has loaded.
        val field = screen.findViewById<View>(R.id.captcha_edit_text)
        awaitMainLooper { backend.lastCaptcha != null && field.isEnabled }

        val picture = backend.lastCaptcha!!
        // Always differs from the captcha: a picture of "10000" gets "10001", and any other
        // picture gets "10000".
        step2.setFieldValue(R.id.captcha_edit_text, if (picture == "10000") "10001" else "10000")
        step2.wannaNext()
        // A wrong text gets a new captcha and no code.
        awaitMainLooper { backend.lastCaptcha != picture && field.isEnabled }
        assertNull(backend.lastCode(phone))
        assertTrue(shown() is RecoveryStep2Fragment)

        // Types back exactly what the backend recorded as the current captcha.
        step2.setFieldValue(R.id.captcha_edit_text, backend.lastCaptcha!!)
        step2.wannaNext()
        awaitMainLooper { shown() is RecoveryStep3Fragment }
        assertTrue(shown() is RecoveryStep3Fragment)
        assertNotNull(backend.lastCode(phone))
    }
}
