/*
 * Tests that StakeDialogFragment, opened by its navigation command over the main activity, closes
 * on back and is not shown again after the activity goes through pause, stop, start and resume.
 * The dialog is found by its class name used as the tag, and each step lets the looper run one
 * second so delayed work completes.
 */
package app.bet.amount

import android.content.Intent
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.stopApp
import com.welteza.app.BaseApplication
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.DefaultStakeDialogNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Default stake dialog: the back key closes it, and it stays closed when the screen comes back. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class StakeDialogFragmentTest {

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theBackKeyClosesTheDialogForGood() {
        // Keeps the activity controller, not only the activity, so the test can drive the
        // lifecycle later.
        val screen = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup()
        val main = screen.get()
        val looper = shadowOf(Looper.getMainLooper())
        val tag = StakeDialogFragment::class.java.name
        DefaultStakeDialogNavCmd(Screen.SETTINGS).execute(main, emptyMap())
        looper.idleFor(Duration.ofSeconds(1))
        // Keeps the Dialog object so its isShowing can still be read after the fragment is gone.
        val dialog = (main.supportFragmentManager.findFragmentByTag(tag) as StakeDialogFragment).requireDialog()

        dialog.onBackPressed()
        looper.idleFor(Duration.ofSeconds(1))
        assertNull(main.supportFragmentManager.findFragmentByTag(tag))

        // Sends the activity to the background and back; the dialog kept above must still not be
        // showing.
        screen.pause().stop().start().resume()
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(dialog.isShowing)
    }
}
