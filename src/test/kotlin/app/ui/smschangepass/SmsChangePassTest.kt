package app.ui.smschangepass

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.SmsChangePassNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.smsChangePassFlow.SmsChangePassFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Change password by SMS: the code sent to the user's phone sets the new password; the next login takes it and refuses the old one. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SmsChangePassTest {

    private val phone = "79000000001"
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
    fun theCodeSentToThePhoneSetsTheNewPasswordForTheNextLogin() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        signIn("ivan", "pw1", main)
        SmsChangePassNavCmd().execute(main, emptyMap())
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SmsChangePassFragment>().single().viewModel

        viewModel.setFieldValue(R.id.new_password_edit_text, "Secret234")
        viewModel.setFieldValue(R.id.re_new_password_edit_text, "Secret234")
        viewModel.retrySendCode()
        awaitMainLooper { viewModel.smsActionViewStateImpl.sendCodeResponse != null }
        viewModel.setFieldValue(R.id.code_edit_text, backend.lastCode(phone)!!)
        viewModel.retrySendCode()
        // The app logs in again with the new password and then confirms the change in a dialog.
        awaitMainLooper { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }

        assertEquals("Secret234", backend.account("ivan")?.password)
        // Its OK closes it.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val ok = dialog.findViewById<TextView>(R.id.positive_text_view)
        assertEquals("OK", ok.text.toString())
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
