package app.nav.settingsproxy

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitDialog
import app.contract.awaitScreens
import app.contract.pointAppAt
import app.contract.shownScreens
import app.contract.stopApp
import app.contract.tap
import app.contract.viewWithText
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.navCmd.SettingsProxyNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The proxy settings screen: its server address opens the address dialog with the stored address in the field. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class ProxyUrlDialogTest {

    private val backend = BackendStandIn(users = emptyList(), matches = emptyList())

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun theAddressDialogShowsTheStoredAddress() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { shownScreens += it }.get()
        SettingsProxyNavCmd().execute(main, emptyMap())
        // The url appears only once the settings screen is shown, so the test waits for it before
        // searching the views.
        awaitScreens { viewWithText(main.window.decorView, backend.url) != null }
        // The row of the address takes the tap.
        tap(generateSequence(viewWithText(main.window.decorView, backend.url)) { it.parent as? View }.first { it.hasOnClickListeners() })

        val field = fields(awaitDialog(main, ProxyUrlDialogFragment::class.java)!!.requireView()).single()
        assertEquals(backend.url, field.internalEditText.text.toString())
    }

    /**
     * Walks the view tree depth first, returning each EditTextWrapper without looking inside it; a
     * view that is neither an EditTextWrapper nor a ViewGroup gives an empty list.
     */
    private fun fields(view: View): List<EditTextWrapper> =
        if (view is EditTextWrapper) listOf(view) else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { fields(group.getChildAt(it)) } }.orEmpty()
}
