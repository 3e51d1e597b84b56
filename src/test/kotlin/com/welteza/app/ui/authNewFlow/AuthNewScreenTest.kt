package com.welteza.app.ui.authNewFlow

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authnew.AuthTab
import app.contract.awaitMainLooper
import app.contract.stopApp
import com.welteza.app.BaseApplication
import com.welteza.app.model.AuthNewBundle
import com.welteza.app.model.navCmd.AuthNewNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The new auth flow's command opens its screen, with the phone and login tabs, on the tab it asks for. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class AuthNewScreenTest {

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        stopApp(opened)
    }

    @Test
    fun theCommandOpensBothTabsOnTheAskedOne() {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        AuthNewNavCmd(AuthNewBundle(AuthTab.LOGIN, "ivan")).execute(main, emptyMap())
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened += it }.get()
        val host = screen.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun auth() = host.childFragmentManager.fragments.filterIsInstance<AuthNewFragment>().singleOrNull()
        awaitMainLooper { auth()?.binding?.tabLayout?.tabCount == 2 }

        val tabs = auth()!!.binding!!.tabLayout
        assertEquals(listOf("By phone", "By login or e-mail"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, tabs.selectedTabPosition)
    }
}
