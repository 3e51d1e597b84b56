/*
 * Walks from the force-update screen to the update screen with a config that carries full
 * VersionSettings. The test runs ForceUpdateCmd on a main activity and waits for
 * ForceUpdateFragment one level down the fragment tree. It taps the button, then builds
 * UpdateActivity from the intent that the tap starts. The new version, size and date fields are
 * checked once all three are filled. Every activity controller is recorded in opened so that
 * tearDown can pass them to stopApp.
 */
package com.welteza.app.ui.updateFlow

import android.content.Intent
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.runData
import app.contract.stopApp
import app.contract.tap
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.ForceUpdateCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** With update settings in the config, the force-update screen's button leads to the update screen, which shows the new version, its size and date. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class UpdateScreensTest {

    private val backend = BackendStandIn(users = emptyList(), matches = emptyList())
    /**
     * Controllers of every activity built here, handed to stopApp in tearDown.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        stopApp(opened)
        backend.close()
    }

    @Test
    fun theForceUpdateButtonOpensTheUpdateWithItsVersionAndSize() {
        // deepCopy leaves the run's own config untouched while this copy gains VersionSettings.
        backend.config = runData().config!!.deepCopy().apply {
            // Minimal 600, recommended 652, latest 700. The screens show the name "7.0", the size
            // "51" and a date given in seconds.
            add("VersionSettings", JsonParser.parseString("""{"latest_apk_url": "{backend}/app.apk", "latest_app_version_code": 700,
                "minimal_app_version_code": 600, "recommended_app_version_code": 652, "latest_app_version_name": "7.0",
                "latest_apk_size": "51", "latest_app_version_date": {"_seconds": 1767268800, "_nanoseconds": 0}}"""))
        }
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        ForceUpdateCmd.execute(main, emptyMap())
        // Searches only one level below the activity's fragments. singleOrNull gives null if there
        // is none, or more than one.
        fun screen() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ForceUpdateFragment>().singleOrNull()
        awaitMainLooper { screen() != null }
        val button = screen()!!.binding!!.updateButton
        assertEquals("Update", button.text.toString())

        tap(button)
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps the first one seen.
        awaitMainLooper { started = shadowOf(main).nextStartedActivity; started != null }
        // The intent the tap started is turned into the update activity by hand, as Robolectric
        // does not start it.
        val update = Robolectric.buildActivity(UpdateActivity::class.java, started).setup().also { opened += it }.get()
        fun shown() = listOf(R.id.new_version_value_text_view, R.id.size_value_text_view, R.id.date_value_text_view)
            .map { update.findViewById<TextView>(it).text.toString() }
        // Waits until none of the three fields is empty.
        awaitMainLooper { shown().none { it.isEmpty() } }
        // The size gains a " MB" suffix, and the seconds timestamp is shown as a day.month.year
        // date.
        assertEquals(listOf("7.0", "51 MB", "01.01.2026"), shown())
    }
}
