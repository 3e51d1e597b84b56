/*
 * Adds one unread message for a user to a BackendStandIn, signs that user in, opens the
 * notifications list through NotificationsNavCmd and taps the first row. It then checks both sides
 * of the read: the backend's Message object must be marked read, and the nav host must show
 * NotificationReadFragment. Every wait is a bounded loop of main looper idling and short sleeps
 * that stops rechecking once its condition holds.
 */
package com.welteza.app.ui.notificationsFlow

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.NotificationsNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.time.Duration

/** Read a notification: tapping an unread message in the list opens it and marks it read on the server. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class NotificationsFragmentTest {

    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal.TEN)),
        matches = emptyList(),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun anUnreadMessageTappedOpensAndIsMarkedReadOnTheServer() {
        val message = BackendStandIn.Message(7, "ivan", "Your bonus is ready", 1_700_000_000)
        // The message is added before the app is pointed at the backend, so the list's first load
        // already includes it.
        backend.messages += message
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        signIn("ivan", "pw1", main)
        NotificationsNavCmd().execute(main, emptyMap())
        // Half a second of looper time lets navigation reach the list fragment before its view is
        // read below. The !! fails if it has not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.notifications_list)
        // Waits up to 200 rounds until the first row is bound and has its click listener, since a
        // tap before that would do nothing.
        repeat(200) { if (list.findViewHolderForAdapterPosition(0)?.itemView?.hasOnClickListeners() != true) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Compares the screen by its simple class name rather than by its class.
        val opened = { host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName == "NotificationReadFragment" }
        // Both the server update and the navigation must land, so the loop keeps idling until both
        // hold or 100 rounds pass.
        repeat(100) { if (!message.read || !opened()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
        assertEquals(true, message.read)
        assertEquals("NotificationReadFragment", host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName)
    }
}
