package com.welteza.app.model.navCmd

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.stopApp
import com.appsflyer.AppsFlyerLib
import com.welteza.app.BaseApplication
import com.welteza.app.model.KoinHelper
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sharing a match through the app: when AppsFlyer's OneLink service can't be reached, its SDK hands the app's listener the long invite link, which the app shares. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class ShareMatchNavCmdTest {

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun anUnreachableOneLinkServiceStillSharesALinkToTheMatch() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The device's share sheet; the OneLink host is a name that never resolves.
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        shadowOf(main.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(main.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        AppsFlyerLib.getInstance().setHost("", "invalid")
        ShareMatchNavCmd(11).execute(main, emptyMap())
        var started: Intent? = null
        awaitMainLooper { started = started ?: shadowOf(main).nextStartedActivity; started != null }
        val link = Uri.parse(started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("11", link.getQueryParameter("match_id"))
        // The SDK encodes the parameter values twice.
        assertEquals(KoinHelper.deepLinkAnalyzer.matchLink(11), Uri.decode(link.getQueryParameter("deep_link_value")))
    }
}
