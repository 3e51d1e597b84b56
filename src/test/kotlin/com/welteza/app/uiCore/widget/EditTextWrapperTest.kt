/*
 * Builds EditTextWrapper from a Robolectric attribute set under a Material Components theme. The
 * tests check where the hint lands, how the max length trims the starting text, and how the error
 * text toggles the inner field's activated state. wrapper always sets the hint "Login" and the
 * text "user", and adds the hint mode and max length only when they are given.
 */
package com.welteza.app.uiCore.widget

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.bet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class EditTextWrapperTest {

    /**
     * The Material theme gives the view's styled attributes a theme to resolve against.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar
    )

    private fun wrapper(hintMode: String?, maxLength: String? = null) = EditTextWrapper(
        context,
        Robolectric.buildAttributeSet().apply {
            addAttribute(R.attr.etwHint, "Login")
            addAttribute(R.attr.etwText, "user")
            if (hintMode != null) addAttribute(R.attr.etwHintMode, hintMode)
            if (maxLength != null) addAttribute(R.attr.etwMaxLength, maxLength)
        }.build()
    )

    @Test
    fun hintGoesIntoTheEditTextUnlessTheHintModeAsksForItsOwnView() {
        val inline = wrapper(null)
        assertEquals("Login", inline.internalEditText.hint)
        assertFalse(inline.findViewById<TextView>(R.id.hint_text_view).visibility == View.VISIBLE)
        assertEquals("user", inline.getText())

        // Hint mode "1" moves the hint into hint_text_view. A max length of 3 trims the starting
        // text "user" to "use".
        val separate = wrapper("1", maxLength = "3")
        assertNull(separate.internalEditText.hint)
        assertEquals("Login", separate.findViewById<TextView>(R.id.hint_text_view).text.toString())
        assertTrue(separate.findViewById<TextView>(R.id.hint_text_view).visibility == View.VISIBLE)
        assertEquals("use", separate.getText())
    }

    @Test
    fun errorShowsOnceAndActivatesTheField() {
        val field = wrapper(null)
        // Returns true for the first error and false while an error is already shown. The text is
        // still replaced, since error then reads "Still wrong".
        assertTrue(field.setErrorText("Wrong"))
        assertFalse(field.setErrorText("Still wrong"))
        assertTrue(field.internalEditText.isActivated)
        assertEquals("Still wrong", field.error)

        // Passing null clears the error and removes the activated state.
        field.setErrorText(null)
        assertFalse(field.internalEditText.isActivated)
    }
}
