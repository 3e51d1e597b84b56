/*
 * Tests step 1 of the older registration flow end to end against a BackendStandIn. It asks the
 * auth repository for a code for a new phone, reads the code the backend issued and builds the
 * RegistrationBundle that the step-1 command expects. The command starts CalraLinActivity, which
 * the test builds from the intent the main activity recorded. Filling the form through the view
 * model and calling wannaRegister should swap in RegStep2Fragment and leave the phone as the
 * signed-in user's login.
 */
package app.args.registration

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.stopApp
import app.repository.UserRepository2
import app.repository.impl.AuthRepositoryImpl
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.navCmd.RegStep1NavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.regStep1Flow.RegStep1Fragment
import com.welteza.app.ui.regStep2Flow.RegStep2Fragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Registration (old flow), step 1: the phone's code with the form's e-mail and birth date registers the phone, signs the new user in and opens step 2. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class RegistrationFlowTest {

    /**
     * A phone the backend's empty user list does not hold, so registration creates a new account.
     */
    private val phone = "79000000003"
    private val backend = BackendStandIn(users = emptyList(), matches = emptyList())

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun theFormWithThePhonesCodeRegistersItAndOpensStep2() {
        pointAppAt(backend)
        // Requests a code so the backend has one to hand back; the returned messageId goes into
        // the bundle.
        val sent = runBlocking { GlobalContext.get().get<AuthRepositoryImpl>().requestCode(phone, SendCodeSource.Continue, null) }
        // The phone appears twice, bare and with a leading +. The !! fails the test if no code was
        // issued.
        val bundle = RegistrationBundle(backend.lastCode(phone)!!, phone, "+$phone", sent.messageId, null)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        RegStep1NavCmd(bundle).execute(main, emptyMap())
        // The command's intent is read from the main activity's started activities and built into
        // a live CalraLinActivity.
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The last child fragment under the activity's fragments, which is the step screen
        // currently shown.
        fun shown(): Fragment? = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull()

        val step1 = (shown() as RegStep1Fragment).viewModel
        step1.setFieldValue(R.id.email_edit_text, "new@example.org")
        step1.setFieldValue(R.id.date_of_birth_edit_text, "01.02.1990")
        // Form fields are set on the view model by view id instead of by typing into the views.
        step1.wannaRegister()
        awaitMainLooper { shown() is RegStep2Fragment }
        assertTrue(shown() is RegStep2Fragment)
        // The new user's login is the bare phone number.
        assertEquals(phone, GlobalContext.get().get<UserRepository2>().user?.info?.login)
    }
}
