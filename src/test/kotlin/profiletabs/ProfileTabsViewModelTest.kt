/*
 * Checks ProfileTabsViewModel on its own and on the main activity's screen, against BackendStandIn
 * with one seeded user. The first test resolves the view model with the balance tab marked, keeps
 * viewState observed and compares the guest state with the signed-in state. The second opens the
 * menu and taps the user row to reach ProfileTabsFragment. It then checks that the ViewPager2 page
 * and the TabLayout selection follow each tab tap.
 */
package profiletabs

import android.content.Intent
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import app.contract.awaitMainLooper
import app.contract.awaitScreens
import app.contract.pointAppAt
import app.contract.shownScreens
import app.contract.signIn
import app.contract.stopApp
import app.contract.tap
import app.contract.viewWithText
import com.google.android.material.tabs.TabLayout
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.navCmd.MenuNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.profileFlow.ProfileTabsFragment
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
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** Profile with tabs, from the app's Koin graph: a guest gets no pages, a signed-in user their name, login and tabs; on the screen the marked tab's page shows and each tab turns to its own. */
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
        // An empty observer keeps the LiveData active, so its values are delivered and the test
        // can read value directly.
        state.observeForever { }
        awaitMainLooper { state.value != null }
        // As a guest, no pages are built and the header cannot be edited.
        assertTrue(state.value!!.pageViewItems.items.isEmpty())
        assertFalse(state.value!!.isEditable)

        signIn("ivan", "pw1")
        // isEditable turning true marks the arrival of the signed-in state.
        awaitMainLooper { state.value?.isEditable == true }
        val signedIn = state.value!!
        // The title shows the first name and the subtitle shows the login.
        assertEquals("Ivan" to "ivan", signedIn.titleText to signedIn.subtitleText)
        assertEquals(ProfileTab.BALANCE, signedIn.profileTab)
        assertTrue(signedIn.pageViewItems.items.isNotEmpty())
    }

    @Test
    fun theProfileShowsItsMarkedTabsPageAndEachTabSwitches() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { shownScreens += it }.get()
        signIn("ivan", "pw1", main)
        // The menu's user row opens the profile on the bonus club, which is on for ivan.
        MenuNavCmd().execute(main, emptyMap())
        awaitScreens { viewWithText(main.window.decorView, "Ivan")?.isShown == true }
        var row: View = viewWithText(main.window.decorView, "Ivan")!!
        // The text view itself may not handle the tap, so the loop climbs to the first ancestor
        // that has a click listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        tap(row)
        // ProfileTabsFragment sits in a child fragment manager. singleOrNull returns null until it
        // is shown, and also when more than one is found.
        val profile = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ProfileTabsFragment>().singleOrNull()?.view }
        // The user row opens page 1, the bonus club, so the test waits for the pager to reach it
        // before checking.
        awaitScreens { profile()?.findViewById<ViewPager2>(R.id.view_pager)?.currentItem == 1 }
        val pager = profile()!!.findViewById<ViewPager2>(R.id.view_pager)
        val tabs = profile()!!.findViewById<TabLayout>(R.id.tab_layout)
        // The pager page and the selected tab are compared as a pair, so both must match.
        assertEquals(1 to 1, pager.currentItem to tabs.selectedTabPosition)

        // Balance, then Bonus club: the pager turns to the tapped tab's page.
        tap(tabs.getTabAt(0)!!.view)
        awaitScreens { pager.currentItem == 0 }
        assertEquals(0 to 0, pager.currentItem to tabs.selectedTabPosition)
        tap(tabs.getTabAt(1)!!.view)
        awaitScreens { pager.currentItem == 1 }
        assertEquals(1 to 1, pager.currentItem to tabs.selectedTabPosition)
    }
}
