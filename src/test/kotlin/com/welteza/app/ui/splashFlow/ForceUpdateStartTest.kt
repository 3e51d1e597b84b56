/*
 * Checks that the app's start routes to the force-update screen when the served config requires a
 * newer version. The test extends the run's config with a VersionSettings block whose codes are
 * one above the app's version code, then starts SplashActivity. It feeds the intent that the
 * splash starts into a new main activity, and reads the class name of the screen on top of the nav
 * host.
 */
package com.welteza.app.ui.splashFlow

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.runData
import app.contract.stopApp
import app.settings.UpdateSettings
import backend.BackendStandIn
import com.google.gson.Gson
import com.welteza.app.BaseApplication
import com.welteza.app.awaitStartedActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A config whose minimal version is above the app's sends the start to the force-update screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class ForceUpdateStartTest {

    private val backend = BackendStandIn(users = emptyList(), matches = emptyList())

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun aConfigThatRequiresANewerVersionOpensTheForceUpdateScreen() {
        // One above the app's own code, so the minimal version the config demands is newer than
        // the running app.
        val code = UpdateSettings.APP_VERSION_CODE + 1
        // The run's config with a version block that requires a newer app.
        backend.config = runData().config!!.apply {
            // Latest, minimal and recommended codes all carry the same value, so only the minimal
            // one needs to exceed the app's version to force the update.
            add("VersionSettings", Gson().toJsonTree(mapOf("latest_apk_url" to "{backend}/app.apk", "latest_app_version_code" to code,
                "minimal_app_version_code" to code, "recommended_app_version_code" to code)))
        }
        pointAppAt(backend)

        // Robolectric does not launch started activities by itself. The intent the splash starts
        // is therefore used to build the main activity by hand.
        val next = awaitStartedActivity(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The check compares the simple class name. The safe calls yield null, and fail the
        // assert, if nothing is on top.
        assertEquals("ForceUpdateFragment", host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName)
    }
}
