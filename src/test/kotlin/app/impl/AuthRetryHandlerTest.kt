/*
 * Runs the app's AuthRetryPolicy from Koin against two failures of one session login attempt. The
 * command each one posts is read from the NavCmdSink flow. The main looper is idled after each
 * call, because commands are delivered through it. The re-prepare view model is then built with a
 * bundle that carries the same attempt.
 */
package app.impl

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.AuthRetryPolicy
import app.contract.NavCmdSink
import app.contract.stopApp
import com.welteza.app.BaseApplication
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.LoginBy
import com.welteza.app.model.RePrepareExceptionBundle
import com.welteza.app.model.exception.NeedRePrepareException
import com.welteza.app.model.navCmd.RePrepareNavCmd
import nav.reprepare.RePrepareViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Re-prepare job: a login that the server refuses until personal data is re-entered opens the re-prepare screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class AuthRetryHandlerTest {

    @After
    fun tearDown() {
        // Stops the app after the test.
        stopApp()
    }

    @Test
    fun aLoginNeedingRePrepareOpensTheRePrepareScreenWithTheAttempt() {
        // The app's Koin context, started by BaseApplication under Robolectric.
        val koin = GlobalContext.get()
        val policy = koin.get<AuthRetryPolicy>()
        val commands = koin.get<NavCmdSink>().getFlow().navCommands
        // One attempt object is used throughout, so the view model's copy can be compared with it.
        val attempt = AuthAttempt.Session(LoginBy.SESSION)

        // An ordinary exception is not retried.
        assertFalse(policy.shouldRetry(IllegalStateException("refused"), attempt))
        shadowOf(Looper.getMainLooper()).idle()
        // No command was posted for it, even after the looper has run.
        assertNull(commands.value)

        val needRePrepare = NeedRePrepareException(403, "re-prepare", null, null, null, RePrepareExceptionBundle("a@b.c", "s1"))
        // The re-prepare exception makes the policy answer true.
        assertTrue(policy.shouldRetry(needRePrepare, attempt))
        shadowOf(Looper.getMainLooper()).idle()
        // The posted command opens the re-prepare screen.
        assertTrue(commands.value is RePrepareNavCmd)

        // The screen builds its view model from its fields and the bundle that carries the attempt.
        val bundle = needRePrepare.bundle.let { com.welteza.app.model.RePrepareFragmentBundle(it.email, it.session, attempt) }
        // No form fields are passed, only the bundle. The view model keeps the attempt it carries.
        val viewModel = koin.get<RePrepareViewModel> { parametersOf(listOf<app.form.validation.ValidatedInput2>(), bundle) }
        assertEquals(attempt, viewModel.bundle.authAttempt)
    }
}
