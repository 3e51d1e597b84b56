package app.nav.fastbetsettings

import adapter.FlexibleItem
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.settings.items.ChangeableSettingItem
import app.settings.items.NeedAuthItem
import app.storage.ZalriTixStore
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.setting.SNavCmd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Fast bet settings: a guest is asked to log in; a user's switch turns fast bet on and shows it on. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class LansaVoSettingsViewModelTest {

    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))), matches = emptyList())

    @After
    fun stop() {
        stopApp()
        backend.close()
    }

    @Test
    fun theSwitchTurnsFastBetOnForALoggedInUser() {
        pointAppAt(backend)
        val store = GlobalContext.get().get<ZalriTixStore>()
        val viewModel = GlobalContext.get().get<LansaVoSettingsViewModel>()
        var items: List<FlexibleItem> = emptyList()
        viewModel.viewItems.observeForever { items = it }
        until { items == listOf(NeedAuthItem) }

        signIn("ivan", "pw1")
        until { items.any { it is ChangeableSettingItem } }
        val off = items.filterIsInstance<ChangeableSettingItem>().single()
        assertEquals(false, off.isChecked)

        (off.navCmd as SNavCmd).execute(null as android.app.Activity?)
        until { items.filterIsInstance<ChangeableSettingItem>().single().isChecked }
        // The flow's current value wraps the flag, so value is read twice to reach the Boolean.
        assertTrue(store.balanceFlow().value.value)
    }

    /**
     * Idles the main looper up to 200 times, 20 ms apart, returning as soon as check holds and
     * failing with "not reached" after about four seconds.
     */
    private fun until(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }
}
