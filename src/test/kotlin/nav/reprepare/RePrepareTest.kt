/*
 * Runs the flow for re-entering personal data end to end through the app's Koin graph against
 * BackendStandIn. First, a login with an existing session is refused with NeedRePrepareException.
 * Then a RePrepareViewModel is built with two required fields and that session, the fields are
 * filled in, the agreement is accepted and WannaRePrepareCoroutine is launched. The test waits for
 * AuthFinishNavCmd and checks that the signed-in user carries the new e-mail. stopApp and
 * backend.close run after each test.
 */
package nav.reprepare

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.stopApp
import app.form.validation.RequiredFieldPredicate
import app.form.validation.ValidatedInput2
import app.form.validation.ValidationRule
import app.repository.UserRepository2
import app.repository.impl.LoginRepositoryImpl
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.LoginBy
import com.welteza.app.model.RePrepareFragmentBundle
import com.welteza.app.model.exception.NeedRePrepareException
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Re-enter personal data: a user the identification service lost re-enters birth date and e-mail, accepts the documents and is signed in. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class RePrepareTest {

    /**
     * Seeded with the one user whose session is refused below; a phone number is set on this user.
     */
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"), phone = "+7 900 000-00-01")),
        matches = emptyList(),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun theReEnteredDataLetsTheSessionSignIn() {
        val koin = GlobalContext.get()
        // A session that ivan opened elsewhere.
        val session = backend.sessionOf("ivan")
        // Points the app's network calls at this backend before any repository is used below.
        pointAppAt(backend)
        // Flags the user so that the next session login is refused until personal data is entered
        // again.
        backend.payments.needsRePrepare("ivan")
        val attempt = AuthAttempt.Session(LoginBy.SESSION)
        // runCatching around runBlocking turns the thrown exception into a value whose type can be
        // checked.
        val refused = runCatching { runBlocking { koin.get<LoginRepositoryImpl>().login(session, LoginBy.SESSION, true) } }.exceptionOrNull()
        assertTrue(refused is NeedRePrepareException)

        // Each field has only the required rule, so any non-empty value passes.
        fun field(id: Int) = ValidatedInput2(id, listOf(ValidationRule(RequiredFieldPredicate, "empty")))
        val viewModel = koin.get<RePrepareViewModel> {
            parametersOf(listOf(field(R.id.email_edit_text), field(R.id.date_of_birth_edit_text)), RePrepareFragmentBundle(null, session, attempt))
        }
        viewModel.setFieldValue(R.id.email_edit_text, "ivan@mail.example")
        viewModel.setFieldValue(R.id.date_of_birth_edit_text, "01.01.1990")
        viewModel.setAcceptAgreementState(true)
        // What the continue button runs once the form is valid and the agreement accepted.
        assertTrue(viewModel.focusAndScroll())
        viewModel.launch { WannaRePrepareCoroutine(viewModel)() }
        // Polls up to 300 times: while no nav command has been posted, it idles the main looper
        // and sleeps 20 ms so the coroutine's backend calls can finish.
        repeat(300) { if (viewModel.navCommands.navCommands.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        assertEquals(AuthFinishNavCmd, viewModel.navCommands.navCommands.value)
        // The user repository now holds the seeded login with the re-entered e-mail instead of the
        // seeded one.
        assertEquals("ivan", koin.get<UserRepository2>().user?.info?.login)
        assertEquals("ivan@mail.example", koin.get<UserRepository2>().user?.info?.email)
    }
}
