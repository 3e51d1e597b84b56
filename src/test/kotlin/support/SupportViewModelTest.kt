package support

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ralrivik.RalriVikHeaderItem
import app.ralrivik.RalriVikItem
import com.welteza.app.BaseApplication
import com.welteza.app.model.navCmd.CallToSupportNavCmd
import com.welteza.app.model.navCmd.SupportChatNavCmd
import locale.Lingver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config

/** Choose a support channel: the app's own view model offers chat first and the phone call last. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SupportViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
        Lingver.instance = null
    }

    @Test
    fun aGuestGetsChatThenPhoneWithoutTheInternetCall() {
        val viewModel = GlobalContext.get().get<SupportViewModel>()
        val options = viewModel.supportContent.value!!
        assertTrue(options.first() is RalriVikHeaderItem)
        val channels = options.drop(1).map { (it as RalriVikItem).navCmd }
        assertEquals(listOf(SupportChatNavCmd::class, CallToSupportNavCmd::class), channels.map { it::class })
    }
}
