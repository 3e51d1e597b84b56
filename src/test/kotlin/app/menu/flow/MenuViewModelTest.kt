package app.menu.flow

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import bottommenu.BottomMenuItem
import bottommenu.MenuVersionItem
import burgermenu.SpacerItem
import com.welteza.app.BaseApplication
import app.settings.items.CrutchVerticalItem
import backend.BackendStandIn
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main menu from the app's own Koin graph: the remote config's rows framed by dividers, then the version row. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class MenuViewModelTest {

    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))), matches = emptyList())

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun theMenuListsTheConfiguredRowsAndFollowsTheUser() {
        pointAppAt(backend)
        val items = GlobalContext.get().get<MenuViewModel>().menuItemsState
        items.observeForever { }
        // Polls up to 100 times, idling the main looper and sleeping 20 ms each time, so a value
        // loaded off the main thread can be posted; about two seconds at most.
        repeat(100) { if (items.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val guest = items.value!!
        assertEquals(CrutchVerticalItem, guest[0])
        assertTrue(guest[1] is SpacerItem)
        val rows = guest.filterIsInstance<BottomMenuItem>()
        assertTrue(rows.size > 1)
        assertEquals(listOf(true) + List(rows.size - 1) { false }, rows.map { it.showTopDivider })
        assertEquals(List(rows.size - 1) { false } + true, rows.map { it.showBottomDivider })
        assertTrue(guest[guest.indexOf(rows.last()) + 1] is MenuVersionItem)

        signIn("ivan", "pw1")
        // Here the wait is for a new list object: === compares identity, so any replacement ends
        // the wait, even an equal one.
        repeat(100) { if (items.value === guest) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertNotEquals(SpacerItem::class, items.value!![1]::class)
    }
}
