package solbeTor

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.stopApp
import app.repository.UserRepository2
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.SolbeTorNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.solbeTor.SolbeTorFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Log in via session (tech screen): an unknown session is marked on its field, a live one signs its user in and closes the auth screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SolbeTorViewModelTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.ZERO)),
        matches = emptyList(),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun anUnknownSessionIsRefusedAndALiveOneSignsItsUserIn() {
        val session = backend.sessionOf("ivan")
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        SolbeTorNavCmd().execute(main, emptyMap())
        // Robolectric only records the intent that the nav command started. Building
        // CalraLinActivity from that intent brings the screen up for real.
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The fragment is a child of one of the activity's top-level fragments. single() fails
        // unless there is exactly one.
        val viewModel = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SolbeTorFragment>().single().viewModel
        // Returns the error message of the state model whose type is the session field's id. It is
        // null while there is no state yet, and single throws if there is not exactly one such
        // model.
        fun error() = viewModel.stateLiveData.value?.models?.single { it.type == R.id.session_edit_text }?.errorMessage

        // The value is set through the view model, not typed into the view. wannaLogin then
        // submits it.
        viewModel.setFieldValue(R.id.session_edit_text, "no-such-session")
        viewModel.wannaLogin()
        awaitMainLooper { error() != null }
        // The error shown must be the app's validation_session_not_correct string.
        assertEquals(screen.getString(R.string.validation_session_not_correct), error())
        // A refused session must leave no user signed in.
        assertNull(GlobalContext.get().get<UserRepository2>().user)

        viewModel.setFieldValue(R.id.session_edit_text, session)
        viewModel.wannaLogin()
        val users = GlobalContext.get().get<UserRepository2>()
        // awaitMainLooper runs the main looper until the condition holds.
        awaitMainLooper { users.user != null }
        assertEquals("ivan", users.user!!.info.login)
        // The auth flow is finished: its screen closes.
        awaitMainLooper { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }
}
