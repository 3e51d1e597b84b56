/*
 * Checks the drive contest screen in the main activity after signing a user in against a local
 * backend, and separately checks that each tab's loading row inflates. The first test walks the
 * whole fragment tree, maps the two tab fragments to their recycler views, and waits until both
 * have laid-out rows. The second test builds a bare adapter for each loading item and creates its
 * view holder under a plain FrameLayout. Every controller the test opens goes into opened, which
 * tearDown passes to stopApp before it closes the backend.
 */
package com.welteza.app.ui.welnoVan

import adapter.FlexibleItemAdapter
import android.content.Intent
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.ui.myTickets.LoadingTicketsDelegate
import app.welnovan.mytickets.MyTicketsFragment
import app.winners.WinnerLoadingItem
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.navCmd.DriveNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import sytaLio.SytaLioFragment

/** The drive contest's screen shows its two tabs, the winners table and the user's tickets, each with its rows. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class DriveTabsTest {

    /**
     * The only user, signed in below with login ivan and password pw1.
     */
    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.TEN)), matches = emptyList())
    /**
     * Activity controllers opened by the test, handed to stopApp on teardown.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        stopApp(opened)
        backend.close()
    }

    @Test
    fun bothTabsShowTheirRows() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        signIn("ivan", "pw1", main)
        DriveNavCmd().execute(main, emptyMap())
        // Returns the given fragments followed by all their descendants, found through each child
        // fragment manager. The recursion ends at fragments with no children.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        // Each tab gives its RecyclerView only while its binding is set, so the list's size counts
        // the tabs that have views. getChildCount counts laid-out row views, not adapter items.
        fun rows() = all(main.supportFragmentManager.fragments).mapNotNull { tab ->
            when (tab) {
                is SytaLioFragment -> tab.binding?.contentRecyclerView
                is MyTicketsFragment -> tab.binding?.listView
                else -> null
            }
        }.map(RecyclerView::getChildCount)
        // Waits for exactly two lists that each have at least one row. The assertion repeats the
        // condition and prints the counts, such as [3, 0], on failure.
        awaitMainLooper { rows().size == 2 && rows().all { it > 0 } }

        assertTrue(rows().toString(), rows().size == 2 && rows().all { it > 0 })
    }

    /** The rows each tab shows while it loads bind the views their code looks up (the tabs' lists print and skip a row that fails). */
    @Test
    fun theTabsLoadingRowsBindTheirLayouts() {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        listOf(WinnerLoadingItem(), LoadingTicketsDelegate()).forEach { row ->
            val adapter = FlexibleItemAdapter()
            // Setting the single item first lets getItemViewType(0) return that item's type, which
            // picks the layout that onCreateViewHolder inflates. The test passes as long as
            // nothing throws.
            adapter.setItems(listOf(row))
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        }
    }
}
