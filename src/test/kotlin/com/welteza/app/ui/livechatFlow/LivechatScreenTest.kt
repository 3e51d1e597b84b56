/*
 * Runs the support chat end to end under Robolectric. It signs a user in on the main activity,
 * lets SupportChatNavCmd start the chat activity, then types and sends a message and checks that
 * it appears both in the backend's live chat and in the screen's list. An agent reply then brings
 * up the close button, and closing with the dialog confirmed shows the rating view. Every activity
 * built is added to opened, so tearDown can stop them all with the app.
 */
package com.welteza.app.ui.livechatFlow

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.contract.tap
import app.livechat.items.CustomerTextItem
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.navCmd.SupportChatNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The support chat opens the app's own chat screen; a message typed there and sent reaches the chat and shows in it; an ended chat offers its rating. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LivechatScreenTest {

    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.TEN)), matches = emptyList())
    /**
     * Collects every activity controller built in the test, so that stopApp(opened) in tearDown
     * can close them.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // The chat's socket stays open after its screen; the stand-in closes it while the app still runs.
        backend.close()
        stopApp(opened)
    }

    @Test
    fun aMessageSentFromTheChatScreenReachesTheChat() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        signIn("ivan", "pw1", main)
        SupportChatNavCmd().execute(main, emptyMap())
        var started: Intent? = null
        // The chat activity starts asynchronously, so the test polls the shadow's queue until an
        // intent appears. nextStartedActivity removes the intent from the queue, which is why the
        // non-null value is kept in started.
        awaitMainLooper { started = shadowOf(main).nextStartedActivity; started != null }
        val chat = Robolectric.buildActivity(LivechatActivity::class.java, started).setup().also { opened += it }.get()
        // single() fails if the chat activity holds no LivechatFragment or holds more than one.
        val screen = chat.supportFragmentManager.fragments.filterIsInstance<LivechatFragment>().single()

        val text = "Hello, where is my bet?"
        screen.binding!!.messageEditText.setText(text)
        // Waits for the send button to become enabled after the text is set, then taps it.
        awaitMainLooper { screen.binding!!.sendImageView.isEnabled }
        tap(screen.binding!!.sendImageView)
        // Returns the texts of the customer's own messages as the list currently holds them. The
        // cast to Message throws for a customer item of any other type.
        fun shown() = (screen.binding!!.contentRecyclerView.adapter as ListAdapter<*, *>).currentList
            .filterIsInstance<CustomerTextItem>().map { (it.message.type as LCMessageType.Message).text }
        // The message reaches the backend and the screen's list separately, so the wait needs both
        // before asserting.
        awaitMainLooper { backend.liveChat.customerMessages.isNotEmpty() && shown().isNotEmpty() }

        assertEquals(listOf(text), backend.liveChat.customerMessages)
        assertEquals(listOf(text), shown())

        // The agent answers; the chat ended (and the ending confirmed) offers its rating.
        backend.liveChat.agentSays("Let me check.")
        awaitMainLooper { screen.binding!!.closeChatButton.isShown }
        // Keeps the latest dialog from before the tap, so the wait below can tell the new dialog
        // from the old one by identity.
        val before = ShadowDialog.getLatestDialog()
        tap(screen.binding!!.closeChatButton)
        awaitMainLooper { ShadowDialog.getLatestDialog() !== before }
        // Confirms the closing dialog through its positive button.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positive_text_view).performClick()
        awaitMainLooper { screen.binding!!.rateView.isShown }
        assertTrue(screen.binding!!.rateView.isShown)
    }
}
