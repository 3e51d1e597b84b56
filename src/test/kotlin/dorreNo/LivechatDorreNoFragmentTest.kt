/*
 * Opens the live chat rating dialog through its navigation command on the main activity and drives
 * it like a user: like, type a comment, press send. The backend's live chat supplies the chat and
 * thread ids and records each rating received, keyed by thread. The dialog is found by using its
 * class name as the fragment tag. The test waits until the rating has arrived and the dialog is
 * gone, then checks the score, the comment, and that the tag no longer resolves.
 */
package dorreNo

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.model.navCmd.LivechatDorreNoNavCmd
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

/** Rate the live chat: a like with a comment goes to the chat host as score 1 on the chat's thread, then the dialog closes. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LivechatDorreNoFragmentTest {

    private val backend = BackendStandIn(users = emptyList(), matches = emptyList())

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun aLikeWithACommentIsSentForTheChatsThread() {
        // The customer's chat with support, on the chat host that the run's config names.
        val chat = backend.liveChat.openChat()
        // The thread id is read after openChat, passed as the rating's last argument, and used as
        // the key into the ratings map.
        val thread = backend.liveChat.threadId
        pointAppAt(backend)

        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // The rating starts at Score.NOTHING with an empty comment, so only the like click below
        // can yield score 1.
        LivechatDorreNoNavCmd(LCRating(false, LCRating.Score.NOTHING, chat, "", thread)).execute(main, emptyMap())
        looper.idleFor(Duration.ofSeconds(1))
        val tag = LivechatDorreNoFragment::class.java.name
        val dialog = main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        dialog.findViewById<View>(R.id.like_image_view).performClick()
        dialog.findViewById<AppCompatEditText>(R.id.comment_edit_text).setText("quick answer")
        // Idling lets the typed text reach the dialog before send is pressed.
        looper.idleFor(Duration.ofSeconds(1))
        // The click goes to the send button's inner background_view, not to the button's root.
        dialog.findViewById<View>(R.id.send_button).findViewById<View>(R.id.background_view).performClick()
        // Runs up to 50 rounds, each advancing looper time by 100 ms and sleeping 20 ms of real
        // time so the network reply can come in. Once the rating is stored and the dialog is
        // removed, the remaining rounds do nothing.
        repeat(50) { if (backend.liveChat.ratings[thread] == null || main.supportFragmentManager.findFragmentByTag(tag) != null) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

        // getValue throws if no rating arrived for the thread, which fails the test outright.
        assertEquals(1, backend.liveChat.ratings.getValue(thread).getInt("score"))
        assertEquals("quick answer", backend.liveChat.ratings.getValue(thread).getString("comment"))
        assertNull(main.supportFragmentManager.findFragmentByTag(tag))
    }
}
