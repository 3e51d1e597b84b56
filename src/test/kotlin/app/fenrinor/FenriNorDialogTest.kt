package app.fenrinor

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.stopApp
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.FenriNorDialogNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.uiCore.widget.SocialMediaOtherView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** Share a bet: the generic share writes the bet's snapshot as a PNG, closes the dialog and hands the file to the share command. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class FenriNorDialogTest {

    @After
    fun tearDown() {
        stopApp()
        FenriNorSnapshotHolder.current = null
    }

    @Test
    fun theGenericShareSendsTheSnapshotAsAPng() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        FenriNorSnapshotHolder.current = FenriNorSnapshotHolder.Snapshot(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), null, "My bet", null)
        FenriNorDialogNavCmd.execute(main, emptyMap())
        looper.idleFor(Duration.ofSeconds(1))
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<FenriNorDialog>().single()

        val chooser = ComponentName("android", "Chooser")
        shadowOf(main.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(main.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        dialog.requireView().findViewById<SocialMediaOtherView>(R.id.social_media_other_view).performClick()
        repeat(20) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

        val png = File(main.filesDir, main.getString(R.string.app_name) + " (share bet).png")
        assertTrue(png.length() > 0)
        assertNull(main.supportFragmentManager.fragments.filterIsInstance<FenriNorDialog>().singleOrNull())
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }
}
