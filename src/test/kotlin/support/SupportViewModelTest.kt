/*
 * Checks the support screen's channel list and its phone channel using the app's own Koin graph,
 * with no backend. The first test reads SupportViewModel's content and expects one header followed
 * by exactly two options: chat, then phone call. The second test registers a dialer that accepts
 * tel: ACTION_DIAL intents, then runs the call-support nav command. It checks that the started
 * intent dials the support phone from the app's config.
 */
package support

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.ApiSettings
import app.contract.stopApp
import app.ralrivik.RalriVikHeaderItem
import app.ralrivik.RalriVikItem
import com.welteza.app.BaseApplication
import com.welteza.app.model.navCmd.CallToSupportNavCmd
import com.welteza.app.model.navCmd.SupportChatNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Choose a support channel: the app's own view model offers chat first and the phone call last, which dials the support number. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SupportViewModelTest {

    @After
    fun tearDown() {
        // Only the app is stopped, because these tests start no backend.
        stopApp()
    }

    @Test
    fun aGuestGetsChatThenPhoneWithoutTheInternetCall() {
        // The view model comes straight from the running app's Koin. No user is signed in.
        val viewModel = GlobalContext.get().get<SupportViewModel>()
        // The content must already be set when the view model is obtained. Otherwise !! throws.
        val options = viewModel.supportContent.value!!
        assertTrue(options.first() is RalriVikHeaderItem)
        // Every item after the header must be a RalriVikItem, or the cast throws.
        val channels = options.drop(1).map { (it as RalriVikItem).navCmd }
        // The classes are compared rather than the instances, so the check is about which channels
        // appear and in what order.
        assertEquals(listOf(SupportChatNavCmd::class, CallToSupportNavCmd::class), channels.map { it::class })
    }

    @Test
    fun thePhoneChannelOpensTheDialerOnTheSupportNumber() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        // A fake dialer activity is registered so that an ACTION_DIAL intent on a tel: URI has
        // somewhere to resolve.
        val dialer = ComponentName("dialer", "Dialer")
        shadowOf(main.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(main.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        // The expected number is read from the same config the app uses.
        val phone = GlobalContext.get().get<ApiSettings>().localeConfig.additionalInfoSettings.supportPhone

        // CallToSupportNavCmd is used as an object, and no arguments are passed.
        CallToSupportNavCmd.execute(main, emptyMap())

        // The started intent is recorded by Robolectric, not launched. Its action and tel: data
        // are then compared.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:$phone", dial.dataString)
    }
}
