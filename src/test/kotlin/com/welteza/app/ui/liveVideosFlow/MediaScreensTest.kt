/*
 * Drives the main activity under Robolectric with nav commands and checks the screen each one
 * opens: the live videos list, the image viewer and the player activity. The list test points the
 * app at a BackendStandIn with two matches, of which only one has a video, and polls the main
 * looper until the list fills. The other two tests run a command through started, take the intent
 * it starts from the activity's shadow, and build the started activity from that intent. tearDown
 * stops the app before it closes the backend.
 */
package com.welteza.app.ui.liveVideosFlow

import adapter.FlexibleItemAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.stopApp
import app.items.live.LiveVideoItem
import app.match2.MatchResult2
import app.match2.Provider
import app.match2.VideoSourceType
import backend.BackendStandIn
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.ImageViewerNavCmd
import com.welteza.app.model.navCmd.LiveVideosNavCmd
import com.welteza.app.model.navCmd.PlayVideoNavCmd
import com.welteza.app.ui.imageViewerFlow.ImageViewerActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The image viewer and the live video player, opened by their commands from the main activity. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class MediaScreensTest {

    /**
     * Match 12 sets video = 1 and match 13 does not, so the live list test expects only match 12's
     * name.
     */
    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf(
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 1_000, false, emptyList(), video = 1),
            BackendStandIn.Match(13, "Rubin - Akhmat", 1, "Football", 7, "Premier League", 1_000, false, emptyList()),
        ),
    )

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    /** The signed videos host lists the matches whose stream is on now; the list shows each with its match. */
    @Test
    fun theLiveVideosListShowsTheMatchesWithAStreamOnNow() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        LiveVideosNavCmd().execute(main, emptyMap())
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Reads the list again on each call through the nav host's primary fragment, because that
        // fragment and its adapter may not exist yet. Any missing step gives an empty list, and
        // only LiveVideoItem rows are counted, so any other rows the adapter holds are ignored.
        fun listed() = (host.childFragmentManager.primaryNavigationFragment as? LiveVideosFragment)?.view?.findViewById<RecyclerView>(R.id.notifications_list)
            ?.let { (it.adapter as FlexibleItemAdapter).currentList }.orEmpty().filterIsInstance<LiveVideoItem>()
        // Waits on the main looper until at least one live row shows, then asserts on the full
        // list.
        awaitMainLooper { listed().isNotEmpty() }
        assertEquals(listOf("Kazan - Ural"), listed().map { it.match.name })
    }

    /** Runs [command] on the main activity and returns the intent of the activity it starts. */
    private fun started(command: com.welteza.app.model.navCmd.AbstractNavCmd): Intent {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        command.execute(main, emptyMap())
        // nextStartedActivity takes the intent off the shadow's queue, so each call sees only what
        // its own command started.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun theImageViewerShowsTheLinkedImageAndItsBackButtonCloses() {
        val file = File.createTempFile("attachment", ".png")
        // Writes a 4×4 PNG to a temp file, so the viewer has a real image to decode and the test
        // can check its width.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The file URI passes through ImageViewerNavCmd, and the viewer is built from the intent
        // that command starts, so the test covers the command's extras as well as the screen.
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, started(ImageViewerNavCmd(file.toURI().toString(), null))).setup().get()
        val image = viewer.findViewById<ImageView>(R.id.image_view)
        // The image loads asynchronously. This runs at most 100 rounds of idling the main looper
        // plus a 20 ms sleep, about 2 s of real time, and after a drawable is set the remaining
        // rounds only recheck it.
        repeat(100) { if (image.drawable == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // A width of 4 matches the bitmap written above, which shows that the linked file is the
        // one loaded.
        assertEquals(4, image.drawable.intrinsicWidth)

        // Advances the main looper one second before the tap, so any work posted with a delay has
        // run by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        viewer.findViewById<ImageView>(R.id.back_button).performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun thePlayerPlaysTheMatchsStreamUnderItsTitle() {
        val stream = "file:///streams/match-11.m3u8"
        // The stream URI set here is the one the player's current media item must carry.
        val video = MatchResult2.Success(stream, 11, VideoSourceType.NATIVE, Provider(1, "provider"))
        val player = Robolectric.buildActivity(PlayerActivity::class.java, started(PlayVideoNavCmd("Spartak - Zenit", video, false))).setup().get()
        val playerView = player.findViewById<StyledPlayerView>(R.id.player_view)
        // localConfiguration holds the URI the media item was built from. The !! chain fails the
        // test if setup() left the player or its item unset.
        assertEquals(stream, playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The match title passed to PlayVideoNavCmd must reach the player view's title text.
        assertEquals("Spartak - Zenit", playerView.findViewById<TextView>(R.id.title_text_view).text.toString())
    }
}
