package profiletabs

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import com.welteza.app.BaseApplication
import com.welteza.app.model.ProfileTab
import backend.BackendStandIn
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.annotation.Config

/** Profile with tabs, from the app's Koin graph: a guest gets no pages, a signed-in user their name, login and tabs. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class ProfileTabsViewModelTest {

    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))), matches = emptyList())

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun aSignedInUserGetsTheirHeaderAndTabs() {
        pointAppAt(backend)
        val state = GlobalContext.get().get<ProfileTabsViewModel> { parametersOf(ProfileTab.BALANCE) }.viewState
        state.observeForever { }
        awaitMainLooper { state.value != null }
        assertTrue(state.value!!.pageViewItems.items.isEmpty())
        assertFalse(state.value!!.isEditable)

        signIn("ivan", "pw1")
        awaitMainLooper { state.value?.isEditable == true }
        val signedIn = state.value!!
        assertEquals("Ivan" to "ivan", signedIn.titleText to signedIn.subtitleText)
        assertEquals(ProfileTab.BALANCE, signedIn.profileTab)
        assertTrue(signedIn.pageViewItems.items.isNotEmpty())
    }
}
