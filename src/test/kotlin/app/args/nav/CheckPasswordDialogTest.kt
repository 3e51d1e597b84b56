/*
 * Tests the password gate in front of the app's tech screens by driving CheckPasswordDialog
 * through its views. Both tests follow one pattern: a navigation command shows the dialog, a local
 * enter helper types into its field and taps next, and the NavHostFragment's current destination
 * or primary fragment shows where the app went. The first test runs the gate with an explicit
 * password list, then checks that SecretWithPasswordNavCmd skips the dialog once a password has
 * been accepted. The second test points the app at a backend, passes both gates and follows a row
 * of the Screens list to a started CalraLinActivity.
 */
package app.args.nav

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.stopApp
import app.contract.tap
import app.contract.viewWithText
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.CheckPasswordToSecret
import com.welteza.app.model.navCmd.CheckPasswordDialogNavCmd
import com.welteza.app.model.navCmd.SecretWithPasswordNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.screensFlow.ScreensFragment
import com.welteza.app.uiCore.widget.EditTextWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Tech screens behind a password: a wrong password keeps the secret screen shut, a right one opens it and is not asked again;
 * its Screens item, behind the config's screens password, lists the app's screens, each row opening its screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class CheckPasswordDialogTest {

    @After
    fun tearDown() {
        // Only stopApp runs here. The second test closes its own backend in a finally block, since
        // the first test uses none.
        stopApp()
    }

    @Test
    fun aWrongPasswordKeepsTheSecretScreenShut() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // The first NavHostFragment among the activity's fragments. Its navController reports
        // where the dialog sent the user.
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The dialog is looked up by its class name used as the fragment tag.
        val tag = CheckPasswordDialog::class.java.name
        fun enter(password: String) {
            // The !! fails the test if no dialog is shown when a password is entered.
            val dialog = main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
            dialog.findViewById<EditTextWrapper>(R.id.password_edit_text).internalEditText.setText(password)
            // Idles one second of looper time after typing and half a second after the click, so
            // delayed work from the text change and the check runs before the next step reads the
            // result.
            looper.idleFor(Duration.ofSeconds(1))
            dialog.findViewById<View>(R.id.next_button).performClick()
            looper.idleFor(Duration.ofMillis(500))
        }

        // SecretWithPasswordNavCmd hands the remote config's passwords to this command.
        CheckPasswordDialogNavCmd(listOf("tech"), CheckPasswordToSecret).execute(main, emptyMap())
        looper.idle()
        enter("not a password")
        // A wrong password leaves the dialog up and the navigation where it was.
        assertNotNull(main.supportFragmentManager.findFragmentByTag(tag))
        assertNotEquals(R.id.secretFragment, host.navController.currentDestination?.id)

        // The surrounding spaces are part of the test: the padded right password is still expected
        // to be accepted.
        enter(" tech ")
        assertNull(main.supportFragmentManager.findFragmentByTag(tag))
        assertEquals(R.id.secretFragment, host.navController.currentDestination?.id)
        // Pops the secret screen off the stack so the next assertion sees a new navigation to it,
        // not the old destination.
        host.navController.popBackStack()
        looper.idle()

        // Allowed once per install: the next run skips the password.
        SecretWithPasswordNavCmd().execute(main, emptyMap())
        looper.idleFor(Duration.ofMillis(500))
        // No dialog this time: the app remembers the earlier acceptance and opens the secret
        // screen directly.
        assertNull(main.supportFragmentManager.findFragmentByTag(tag))
        assertEquals(R.id.secretFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theScreensItemListsTheAppsScreensAndARowOpensItsScreen() {
        // Created inside the test, so close sits in the finally block and runs even when an
        // assertion fails.
        val backend = BackendStandIn(users = emptyList(), matches = emptyList())
        try {
            pointAppAt(backend)
            val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
            val looper = shadowOf(Looper.getMainLooper())
            val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            fun enter(password: String) {
                val dialog = main.supportFragmentManager.findFragmentByTag(CheckPasswordDialog::class.java.name)!!.requireView()
                dialog.findViewById<EditTextWrapper>(R.id.password_edit_text).internalEditText.setText(password)
                looper.idleFor(Duration.ofSeconds(1))
                dialog.findViewById<View>(R.id.next_button).performClick()
                looper.idleFor(Duration.ofMillis(500))
            }
            // With the backend's config the command first shows the password dialog, and "tech"
            // passes it.
            SecretWithPasswordNavCmd().execute(main, emptyMap())
            looper.idle()
            enter("tech")
            // Depth-first search for the first RecyclerView under view; returns null if there is
            // none.
            fun list(view: View): RecyclerView? = view as? RecyclerView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }
            // The tech information's Screens action, then the config's screens password.
            val secret = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            val items = list(secret)!!
            val label = main.getString(R.string.tech_info_go_to_screens)
            // The Screens item may sit below the visible rows, so the list scrolls 500 px at a
            // time, up to 20 times, until a view with the label is laid out.
            repeat(20) { if (viewWithText(secret, label) == null) { items.scrollBy(0, 500); looper.idle() } }
            // Taps the label's parent view rather than the label itself.
            tap(viewWithText(secret, label)!!.parent as View)
            looper.idle()
            // The second gate takes the screens password, "screens" here.
            enter("screens")
            // The cast fails the test if the gate did not navigate to ScreensFragment.
            val screens = host.childFragmentManager.primaryNavigationFragment as ScreensFragment
            val rows = list(screens.requireView())!!
            // Each row: its number, the screen's label and its description.
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.position_text_view) != null }
            // The row's label sits in position_text_view and its number in screen_name_text_view.
            assertEquals("Auth. Login via password", row.findViewById<TextView>(R.id.position_text_view).text.toString())
            assertEquals("1", row.findViewById<TextView>(R.id.screen_name_text_view).text.toString())
            tap(row)
            looper.idle()
            // Opening the login screen starts CalraLinActivity, which is read from Robolectric's
            // record of started activities.
            assertEquals(CalraLinActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        } finally {
            backend.close()
        }
    }
}
