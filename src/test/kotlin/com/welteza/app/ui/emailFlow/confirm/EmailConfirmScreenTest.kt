/*
 * Signs ivan in, runs EmailConfirmNavCmd and waits until the EmailConfirmFragment is attached and
 * the backend has recorded a code for ivan's address. That code is typed into the screen's field
 * and the confirm button tapped. The test ends when the backend's user object reports the address
 * approved.
 */
package com.welteza.app.ui.emailFlow.confirm

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import app.contract.tap
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.model.navCmd.EmailConfirmNavCmd
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Confirm the own e-mail address on its screen: the code mailed there, typed into the screen's field, confirms it. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class EmailConfirmScreenTest {

    /**
     * Kept as a field so the test can read its emailApproved flag after the backend has changed
     * it.
     */
    private val ivan = BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal.TEN)
    private val backend = BackendStandIn(users = listOf(ivan), matches = emptyList())
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        stopApp(opened)
        backend.close()
    }

    @Test
    fun theCodeTypedOnTheScreenConfirmsTheAddress() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        signIn("ivan", "pw1", main)
        EmailConfirmNavCmd().execute(main, emptyMap())
        // Searched one level down, among the child fragments of each top-level fragment;
        // singleOrNull stays null until exactly one screen is attached.
        fun screen() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<EmailConfirmFragment>().singleOrNull()
        // The code is read only once both the screen exists and the backend holds a code for the
        // address.
        awaitMainLooper { screen() != null && backend.lastEmailCode("ivan@example.org") != null }

        val form = screen()!!.binding!!
        form.codeEditText.internalEditText.setText(backend.lastEmailCode("ivan@example.org"))
        tap(form.confirmButton)
        // Done once the backend's own user object has its address approved, not when the screen
        // changes.
        awaitMainLooper { ivan.emailApproved }
        assertTrue(ivan.emailApproved)
    }
}
