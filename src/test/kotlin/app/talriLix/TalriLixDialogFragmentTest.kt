/*
 * Opens the main activity, shows TalriLixDialog through its nav command and checks that the
 * history button closes the dialog and navigates the activity's NavHostFragment to
 * HistoryTabsFragment. The main looper is advanced by fixed amounts after each step, so that
 * posted fragment transactions and delayed work finish before the next lookup.
 */
package app.talriLix

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.stopApp
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.TalriLixDialogNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The failed-bet dialog: its button opens the bet history and closes the dialog. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class TalriLixDialogFragmentTest {

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theHistoryButtonOpensTheBetHistory() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        TalriLixDialogNavCmd.execute(main, emptyMap())
        // A second of idle time lets the dialog's fragment transaction commit, so the tag lookup
        // below finds it.
        looper.idleFor(Duration.ofSeconds(1))

        // If no fragment has the tag TalriLixDialog_tab, the !! fails the test with a
        // NullPointerException.
        main.supportFragmentManager.findFragmentByTag("TalriLixDialog_tab")!!.requireView().findViewById<View>(R.id.history_button).performClick()
        looper.idleFor(Duration.ofMillis(500))

        assertNull(main.supportFragmentManager.findFragmentByTag("TalriLixDialog_tab"))
        // The first NavHostFragment among the activity's fragments is checked; its primary
        // navigation fragment is the destination it currently shows.
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals("HistoryTabsFragment", host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName)
    }
}
