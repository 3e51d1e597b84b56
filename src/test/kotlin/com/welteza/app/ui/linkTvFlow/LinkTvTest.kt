package com.welteza.app.ui.linkTvFlow

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.contract.tap
import backend.BackendStandIn
import callbacks.LinkTvScanCallback
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.ScanIntentResult
import com.gun0912.tedpermission.TedPermissionActivity
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.LinkTvNavCmd
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.scanQrCodeFlow.ScanQrCodeActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Linking a TV: the code scanned from the TV's QR is sent only for a signed-in user, and links that TV to their account; a guest is shown an error. A signed-in user scans through the screen's button (camera permission, then the scanner). */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LinkTvTest {

    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.ZERO)), matches = emptyList())

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    /** Opens the link-TV screen, hands it [code] as the scanner would, and gives back the messages it shows. */
    private fun scan(code: String, done: (List<UIMessage>) -> Boolean): Pair<LinkTvFragment, List<UIMessage>> {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        LinkTvNavCmd().execute(main, emptyMap())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val screen = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment as LinkTvFragment
        val messages = mutableListOf<UIMessage>()
        screen.viewModel.messages.observeForever { messages.add(it) }

        LinkTvScanCallback(screen).onActivityResult(ScanIntentResult.parseActivityResult(Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code)))
        repeat(40) { if (!done(messages)) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        return screen to messages
    }

    @Test
    fun aGuestsScannedCodeIsRefusedWithAnError() {
        pointAppAt(backend)
        val (screen, messages) = scan("tv-4711") { it.isNotEmpty() }
        assertEquals(1, messages.size)
        assertEquals(false, screen.viewModel.loading.value)
    }

    @Test
    fun aSignedInUsersScanLinksTheTvShowingThatCodeToTheirAccount() {
        // A TV showing a code in its QR.
        backend.tvs["tv-4711"] = null
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        signIn("ivan", "pw1", main)
        LinkTvNavCmd().execute(main, emptyMap())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val screen = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment as LinkTvFragment

        // The scan button asks for the camera (granted), then opens the scanner, which reads the TV's code.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tap(screen.requireView().findViewById(R.id.action_background_view))
        val permission = shadowOf(app).nextStartedActivity
        assertEquals(TedPermissionActivity::class.java.name, permission.component?.className)
        Robolectric.buildActivity(TedPermissionActivity::class.java, permission).setup()
        val scanner = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScanQrCodeActivity::class.java.name, scanner.intent.component?.className)
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "tv-4711"))
        awaitMainLooper { backend.tvs["tv-4711"] != null }
        assertEquals("ivan", backend.tvs["tv-4711"])
    }
}
