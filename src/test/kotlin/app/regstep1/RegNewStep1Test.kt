package app.regstep1

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.runData
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import java.time.Duration
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.RegNewNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.regNewStep1Flow.RegNewStep1Fragment
import com.welteza.app.ui.regNewStep2Flow.RegNewStep2Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** New registration, step 1: with the e-mail check on, an address the verifier finds undeliverable is refused before any code is sent; a deliverable one sends the code and opens step 2. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class RegNewStep1Test {

    private val phone = "+7 900 000-00-03"
    private val backend = BackendStandIn(users = emptyList(), matches = emptyList()).apply { mailDomains += "mail.example" }

    /** The activities opened, closed after the test so that the code screen's resend countdown stops with it. */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        stopApp(opened)
        backend.close()
    }

    @Test
    fun anUndeliverableEmailIsRefusedAndADeliverableOneOpensStep2() {
        // The run's config with the e-mail check switched on.
        backend.config = runData().config!!.apply { getAsJsonObject("InfoSettings").addProperty("enable_third_party_email_verification", true) }
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        RegNewNavCmd(null, null, null).execute(main, emptyMap())
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened += it }.get()
        fun shown() = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull()
        val step1 = (shown() as RegNewStep1Fragment).viewModel
        step1.setFieldValue(R.id.phone_edit_text, phone)
        step1.setFieldValue(R.id.date_of_birth_edit_text, "01.01.1990")
        val email = step1.inputs.models.single { it.type == R.id.email_edit_text }
        fun submit(address: String) {
            step1.setFieldValue(R.id.email_edit_text, address)
            // A tap a second after the last one: the button drops taps that come quicker.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.findViewById<View>(R.id.register_button).findViewById<View>(R.id.background_view).performClick()
        }

        submit("ivan@nowhere.example")
        awaitMainLooper { email.errorMessage != null }
        assertEquals(screen.getString(R.string.validation_email_is_invalid), email.errorMessage)
        assertNull(backend.lastCode(phone))

        submit("ivan@mail.example")
        awaitMainLooper { shown() is RegNewStep2Fragment }
        assertTrue(shown() is RegNewStep2Fragment)
        assertNotNull(backend.lastCode(phone))
    }
}
