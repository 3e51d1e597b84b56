package com.welteza.app.ui.linkTvFlow

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import callbacks.LinkTvScanCallback
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.ScanIntentResult
import com.welteza.app.BaseApplication
import com.welteza.app.model.navCmd.LinkTvNavCmd
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import locale.Lingver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Linking a TV: the code scanned from the TV's QR is sent only for a signed-in user; a guest is shown an error. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LinkTvTest {

    @After
    fun tearDown() {
        stopKoin()
        Lingver.instance = null
    }

    @Test
    fun aGuestsScannedCodeIsRefusedWithAnError() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        LinkTvNavCmd().execute(main, emptyMap())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val screen = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment as LinkTvFragment
        val messages = mutableListOf<UIMessage>()
        screen.viewModel.messages.observeForever { messages.add(it) }

        LinkTvScanCallback(screen).onActivityResult(ScanIntentResult.parseActivityResult(Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "tv-4711")))
        repeat(40) { if (messages.isEmpty()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        assertEquals(1, messages.size)
        assertEquals(false, screen.viewModel.loading.value)
    }
}
