package app.fenrinor

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.view.View
import app.contract.awaitDialog
import app.contract.awaitScreens
import app.contract.bettingStandIn
import app.contract.openAsBettor
import app.contract.shownScreens
import app.contract.stakeSheet
import app.contract.stopApp
import app.contract.tap
import app.contract.tapStake
import app.contract.typeAmount
import app.contract.viewWithText
import app.cynorix.FenriNorGifItem
import app.mivitec.MiviTecDialog
import backend.GifsStandIn.Gif
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.FenriNorDialogNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.uiCore.widget.SocialMediaOtherView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * Share a bet: a placed bet's share screen shows the bet's card and the GIFs of its emotion (another emotion's once it
 * is picked), and Share takes the card's picture to the share dialog; the dialog's generic share writes the bet's
 * snapshot as a PNG, closes the dialog and hands the file to the share command.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class FenriNorDialogTest {

    @After
    fun tearDown() {
        stopApp()
        // Clears the shared snapshot so that the next test does not start with this test's
        // snapshot.
        FenriNorSnapshotHolder.current = null
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPlacedBetsShareScreenShowsItsCardAndGifs() {
        // Two GIFs are filed under "wait" and one under "win", so the list shown tells which
        // emotion is picked.
        val backend = bettingStandIn().also { it.gifs.gifs += listOf(Gif("wait-1", "wait"), Gif("wait-2", "wait"), Gif("win-1", "win")) }
        try {
            val main = openAsBettor(backend)
            tapStake(main, 11, "W1")
            typeAmount(main.stakeSheet(), "10")
            tap(main.stakeSheet().findViewById(R.id.place_bet_button))
            tap(awaitDialog(main, MiviTecDialog::class.java)!!.requireView().findViewById(R.id.fenri_nor_image_view))
            // Tapping the dialog's image only records the started intent; the test builds the
            // share activity from it and adds it to shownScreens so that stopApp closes it.
            val share = Robolectric.buildActivity(FenriNorActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { shownScreens += it }.get()
            // Reads the adapter's current list on each call and keeps the ids of GIF items only,
            // so each await sees the latest list.
            val gifs = { share.adapter.differ.readonlyList.filterIsInstance<FenriNorGifItem>().map { it.gifModel.id } }

            // A bet not settled yet: the waiting GIFs.
            awaitScreens { gifs().isNotEmpty() }
            assertEquals(listOf("wait-1", "wait-2"), gifs())
            val card = share.findViewById<View>(R.id.share_view)
            assertNotNull(viewWithText(card, "Spartak - Zenit\u00A0W1"))
            assertNotNull(viewWithText(card, "2.5"))
            assertNotNull(viewWithText(card, "Sum: 10 ₽"))
            // Picking another emotion replaces the list with that emotion's single GIF.
            tap(share.findViewById(R.id.first_icon))
            awaitScreens { gifs() == listOf("win-1") }
            assertEquals(listOf("win-1"), gifs())

            // Share opens the dialog and leaves the card's picture in the holder.
            tap(share.findViewById(R.id.title_text))
            assertNotNull(awaitDialog(share, FenriNorDialog::class.java))
            assertNotNull(FenriNorSnapshotHolder.current?.snapShot)
        } finally {
            backend.close()
        }
    }

    @Test
    fun theGenericShareSendsTheSnapshotAsAPng() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // A 20 by 10 bitmap titled "My bet" is put in the holder before the command runs, because
        // the dialog reads its snapshot from there.
        FenriNorSnapshotHolder.current = FenriNorSnapshotHolder.Snapshot(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), null, "My bet", null)
        FenriNorDialogNavCmd.execute(main, emptyMap())
        // A second of looper time lets the fragment transaction add the dialog.
        looper.idleFor(Duration.ofSeconds(1))
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<FenriNorDialog>().single()

        val chooser = ComponentName("android", "Chooser")
        // Registers an activity that answers ACTION_CHOOSER with the default category, so the
        // package manager can resolve the share's chooser intent.
        shadowOf(main.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(main.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        dialog.requireView().findViewById<SocialMediaOtherView>(R.id.social_media_other_view).performClick()
        // Twenty rounds, each moving the clock 100 ms and sleeping 20 ms, give the PNG write time
        // to finish off the main thread.
        repeat(20) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

        // The file lies in filesDir and is named after the app's name plus " (share bet).png".
        val png = File(main.filesDir, main.getString(R.string.app_name) + " (share bet).png")
        assertTrue(png.length() > 0)
        assertNull(main.supportFragmentManager.fragments.filterIsInstance<FenriNorDialog>().singleOrNull())
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the actual ACTION_SEND intent in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }
}
