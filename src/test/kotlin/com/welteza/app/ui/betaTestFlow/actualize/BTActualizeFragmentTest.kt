/*
 * Opens the beta test as a guest. With the app pointed at a backend that has no users, BTNavCmd is
 * executed from the main activity, and the CalraLinActivity it starts is built from that intent.
 * The test then waits for the need-auth view to be shown and checks its title text. No sign-in
 * happens at any point.
 */
package com.welteza.app.ui.betaTestFlow.actualize

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.BTNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A guest who opens the beta test (its deep link's command) is asked to log in or register. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class BTActualizeFragmentTest {

    /**
     * No users, so nobody can sign in and the app stays a guest.
     */
    private val backend = BackendStandIn(users = emptyList(), matches = emptyList())
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        stopApp(opened)
        backend.close()
    }

    @Test
    fun aGuestIsAskedToLogInOrRegister() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        // Idles the main looper so the main activity's start-up work has run before the command is
        // executed.
        shadowOf(Looper.getMainLooper()).idle()
        BTNavCmd(needUpdate = true, checkAvailability = false).execute(main, emptyMap())
        // The command does not show the beta screen in the main activity; it starts
        // CalraLinActivity, built here from the intent it recorded.
        val beta = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened += it }.get()
        val prompt = beta.findViewById<View>(R.id.need_auth_view)
        awaitMainLooper { prompt.isShown }
        assertEquals(true, prompt.isShown)
        assertEquals("Log in or register", prompt.findViewById<TextView>(R.id.title_text_view).text.toString())
    }
}
