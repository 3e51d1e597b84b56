package settings

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.settings.ui.SettingHeaderLoggedItem
import app.settings.ui.SettingHeaderNotLoggedItem
import app.settings.ui.SettingLogoutItem
import com.welteza.app.BaseApplication
import backend.BackendStandIn
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings screen from the app's own Koin graph: a guest gets the sign-in header, a signed-in user a header of their login and name and the log-out row. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SettingsViewModelTest {

    /**
     * The one account that signIn uses below, with a balance of 100.
     */
    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))), matches = emptyList())

    @After
    fun tearDown() {
        // The app is stopped before the backend is closed.
        stopApp()
        backend.close()
    }

    @Test
    fun aGuestGetsTheSignInHeaderAndASignedInUserTheLogOutRow() {
        pointAppAt(backend)
        val items = GlobalContext.get().get<SettingsViewModel>().viewItems
        // An empty observer keeps the LiveData active, so its value is produced and updated while
        // the test polls it.
        items.observeForever { }
        // The wait lasts up to 100 rounds of idling the main looper and sleeping 20 ms, until a
        // first list is emitted.
        repeat(100) { if (items.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val guest = items.value!!
        assertEquals(SettingHeaderNotLoggedItem, guest.first())
        assertTrue(guest.none { it == SettingLogoutItem })

        signIn("ivan", "pw1")
        // The wait compares by identity with the guest list, so it stops at the first newly
        // emitted list.
        repeat(100) { if (items.value === guest) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(items.value!!.first() is SettingHeaderLoggedItem)
        val header = items.value!!.first() as SettingHeaderLoggedItem
        // fullName is expected to equal the account's first-name field alone.
        assertEquals("ivan" to "Ivan", header.login to header.fullName)
        // The log-out row is the last item for a signed-in user.
        assertEquals(SettingLogoutItem, items.value!!.last())
    }
}
