/*
 * Drives the new auth screen through its nav command. openLoginTab starts the main activity and
 * runs AuthNewNavCmd. It then builds CalraLinActivity from the intent that command started, and
 * waits until the AuthNewFragment in its nav host has two tabs. The tests check the tab titles and
 * selection, sign in by e-mail on the login tab, and sign in on the phone tab with a number typed
 * one key at a time; each sign-in is confirmed through the UserRepository2 held by Koin. Every
 * activity controller is recorded so tearDown can stop them together.
 */
package com.welteza.app.ui.authNewFlow

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authnew.AuthTab
import app.auth2.AuthPageFragment
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.stopApp
import app.contract.tap
import app.repository.UserRepository2
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.AuthNewBundle
import com.welteza.app.model.navCmd.AuthNewNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The new auth flow's command opens its screen, with the phone and login tabs, on the tab it asks for; the phone tab starts at the network's country's code and signs in a number typed key by key, the login tab signs an e-mail in. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class AuthNewScreenTest {

    /**
     * Controllers of every activity the tests build, handed to stopApp so each is torn down with
     * the app.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * The user has a phone number, so the phone tab can sign in with it; the same password serves
     * both tabs.
     */
    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal.TEN, phone = "+79161234567")), matches = emptyList())

    @After
    fun tearDown() {
        stopApp(opened)
        backend.close()
    }

    /** Runs the command for [tab] (the login tab unless asked) with [credential] and answers the screen once its tabs are there. */
    private fun openLoginTab(credential: String?, tab: AuthTab = AuthTab.LOGIN): AuthNewFragment {
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        AuthNewNavCmd(AuthNewBundle(tab, credential)).execute(main, emptyMap())
        // The command does not add a fragment to the main activity; it starts a new activity,
        // whose intent is read back from the main activity's shadow.
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened += it }.get()
        val host = screen.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // Looked up afresh on each call, because the fragment may not be attached yet;
        // singleOrNull gives null then instead of failing.
        fun auth() = host.childFragmentManager.fragments.filterIsInstance<AuthNewFragment>().singleOrNull()
        // Two tabs is taken as the sign that the screen is ready to be used.
        awaitMainLooper { auth()?.binding?.tabLayout?.tabCount == 2 }
        return auth()!!
    }

    @Test
    fun theCommandOpensBothTabsOnTheAskedOne() {
        val tabs = openLoginTab("ivan").binding!!.tabLayout
        // Tab 0 is the phone tab and tab 1 the login tab, so the default AuthTab.LOGIN leaves
        // index 1 selected.
        assertEquals(listOf("By phone", "By login or e-mail"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, tabs.selectedTabPosition)
    }

    @Test
    fun anEmailSignsInWithItsPasswordOnTheLoginTab() {
        pointAppAt(backend)
        val auth = openLoginTab("ivan@example.org")
        // The pager can hold more than one AuthPageFragment; the one whose e-mail/login field is
        // shown is the login page.
        fun page() = auth.childFragmentManager.fragments.filterIsInstance<AuthPageFragment>().firstOrNull { it.binding?.emailOrLoginEditText?.isShown == true }
        awaitMainLooper { page() != null }
        // Only the password is typed; the e-mail reaches the login field through the credential
        // given to the command.
        page()!!.binding!!.passwordEditText.internalEditText.setText("pw1")
        tap(page()!!.binding!!.loginButton)
        val users = GlobalContext.get().get<UserRepository2>()
        awaitMainLooper { users.user != null }
        // The login "ivan" comes back although the e-mail was used, so the server matched the
        // address to that account.
        assertEquals("ivan", users.user?.info?.login)
    }

    @Test
    fun thePhoneTabStartsAtTheNetworksCountryAndSignsInANumberTypedKeyByKey() {
        pointAppAt(backend)
        val auth = openLoginTab(null, AuthTab.PHONE)
        fun page() = auth.childFragmentManager.fragments.filterIsInstance<AuthPageFragment>().firstOrNull { it.binding?.phoneEditText?.isShown == true }
        awaitMainLooper { page() != null }
        val phone = page()!!.binding!!.phoneEditText
        // The flag is compared as raw UTF-16 code units, before any digit is typed.
        assertEquals("\uD83C\uDDF7\uD83C\uDDFA", phone.flagEmojiTextView.text.toString())
        assertEquals("+7", phone.getText())
        // Each digit is inserted at the current cursor, with the looper idled after every key. Any
        // text watcher on the field therefore runs once per key, as with a real keyboard, rather
        // than once for a pasted number.
        phone.editText.requestFocus()
        "9161234567".forEach { key ->
            phone.editText.text.insert(phone.editText.selectionEnd, key.toString())
            shadowOf(Looper.getMainLooper()).idle()
        }
        // After ten digits the field shows the grouped number and the flag has not changed, so
        // typing did not switch the country.
        assertEquals("+7 916 1234567", phone.getText())
        assertEquals("\uD83C\uDDF7\uD83C\uDDFA", phone.flagEmojiTextView.text.toString())
        page()!!.binding!!.passwordEditText.internalEditText.setText("pw1")
        tap(page()!!.binding!!.loginButton)
        val users = GlobalContext.get().get<UserRepository2>()
        awaitMainLooper { users.user != null }
        assertEquals("ivan", users.user?.info?.login)
    }
}
