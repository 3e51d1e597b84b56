/*
 * Builds PinCodeView with the app's dark theme and no attributes, then clicks four keys. It checks
 * that each key reaches the listener in click order: digit keys as their character, the remove key
 * as removeLast, and the biometric key as onBiometricClick.
 */
package com.welteza.app.widget

import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.bet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PinCodeViewTest {

    @Test
    fun keysReachTheListenerAsDigitsRemovalAndBiometrics() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            R.style.AppTheme_Dark
        )
        val pad = PinCodeView(context, null)
        // Events are stored as strings so that one list can compare digits and actions in order.
        val events = ArrayList<String>()
        pad.listener = object : PinCodeView.PinCodeListener {
            override fun onDigitEntered(digit: Char) { events += digit.toString() }
            override fun onBiometricClick() { events += "biometric" }
            override fun removeLast() { events += "remove" }
        }

        listOf(R.id.pin_7, R.id.pin_0, R.id.remove_image_view, R.id.biometric_image_view)
            .forEach { pad.findViewById<View>(it).performClick() }

        assertEquals(listOf("7", "0", "remove", "biometric"), events)
    }
}
