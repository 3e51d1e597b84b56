package app.args.nav

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.stopApp
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.CheckPasswordToSecret
import com.welteza.app.model.navCmd.CheckPasswordDialogNavCmd
import com.welteza.app.model.navCmd.SecretWithPasswordNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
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

/** Tech screens behind a password: a wrong password keeps the secret screen shut, a right one opens it and is not asked again. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class CheckPasswordDialogTest {

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun aWrongPasswordKeepsTheSecretScreenShut() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val tag = CheckPasswordDialog::class.java.name
        fun enter(password: String) {
            val dialog = main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
            dialog.findViewById<EditTextWrapper>(R.id.password_edit_text).internalEditText.setText(password)
            looper.idleFor(Duration.ofSeconds(1))
            dialog.findViewById<View>(R.id.next_button).performClick()
            looper.idleFor(Duration.ofMillis(500))
        }

        // SecretWithPasswordNavCmd hands the remote config's passwords to this command.
        CheckPasswordDialogNavCmd(listOf("tech"), CheckPasswordToSecret).execute(main, emptyMap())
        looper.idle()
        enter("not a password")
        assertNotNull(main.supportFragmentManager.findFragmentByTag(tag))
        assertNotEquals(R.id.secretFragment, host.navController.currentDestination?.id)

        enter(" tech ")
        assertNull(main.supportFragmentManager.findFragmentByTag(tag))
        assertEquals(R.id.secretFragment, host.navController.currentDestination?.id)
        host.navController.popBackStack()
        looper.idle()

        // Allowed once per install: the next run skips the password.
        SecretWithPasswordNavCmd().execute(main, emptyMap())
        looper.idleFor(Duration.ofMillis(500))
        assertNull(main.supportFragmentManager.findFragmentByTag(tag))
        assertEquals(R.id.secretFragment, host.navController.currentDestination?.id)
    }
}
