/*
 * Drives a real logout through the UI and checks the result both in the app and on the server. The
 * user signs in on the main activity, then the test opens settings with a nav command and scrolls
 * the list until the log-out row is bound. It clicks that row, waits for a new dialog and presses
 * its OK button. The server session id is captured while the user is still set. At the end the
 * test expects the user repository to be empty and the backend to report that session closed.
 */
package settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.repository.UserRepository2
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Log out from the settings screen: after the confirmation the user is cleared and the server ends their session. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LogoutTest {

    /**
     * A single account with a zero balance. Its login and password are the ones signIn uses below.
     */
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.ZERO)),
        matches = emptyList(),
    )

    @After
    fun tearDown() {
        // The app is stopped before the backend is closed.
        stopApp()
        backend.close()
    }

    @Test
    fun theConfirmedLogoutClearsTheUserAndEndsTheServerSession() {
        pointAppAt(backend)
        val looper = shadowOf(Looper.getMainLooper())
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before signIn and navigation.
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        signIn("ivan", "pw1", main)
        val users = GlobalContext.get().get<UserRepository2>()
        // The session is read now, because after logout users.user is null and the id could no
        // longer be reached.
        val session = users.user!!.info.session
        fun sessionOpen() = backend.isOpen(session)
        assertTrue(sessionOpen())
        // Navigation runs directly on the activity with no arguments. The fragment transaction
        // only completes once the looper is idled on the next line.
        SettingsNavCmd().execute(main, emptyMap())
        looper.idleFor(Duration.ofSeconds(1))
        // SettingsFragment is a child of one of the activity's top-level fragments. single() fails
        // if it is missing or appears more than once.
        val settings = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SettingsFragment>().single()
        val list = settings.requireView().findViewById<RecyclerView>(R.id.settings_list)
        // RecyclerView only creates views for rows near the screen. The log-out row is last, so
        // the loop scrolls to the end until its text view exists, for up to 100 rounds.
        repeat(100) {
            if (settings.requireView().findViewById<View>(R.id.logout_text) == null) {
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            }
        }
        // The dialog shown before the click is kept so the wait below can spot a new one by
        // identity. It may be null if no dialog was shown yet.
        val before = ShadowDialog.getLatestDialog()
        // The click goes to the row that holds the text view, not to the text view itself.
        list.findContainingItemView(settings.requireView().findViewById(R.id.logout_text))!!.performClick()
        repeat(100) { if (ShadowDialog.getLatestDialog() === before) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        // The confirmation dialog's positive button must be visible and read "OK" before it is
        // pressed.
        val ok = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positive_text_view)
        assertTrue(ok.isShown)
        assertEquals("OK", ok.text.toString())
        ok.performClick()
        // The wait continues while either the user is still set or the session is still open. Both
        // must change before the asserts.
        repeat(100) { if (users.user != null || sessionOpen()) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

        assertNull(users.user)
        assertFalse(sessionOpen())
    }
}
