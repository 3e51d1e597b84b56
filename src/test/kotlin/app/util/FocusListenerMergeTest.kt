/*
 * Checks addFocusChangeListener on EditText. Listeners added through it run after the one set
 * directly, in the order they were added, all through the single onFocusChangeListener that the
 * view holds.
 */
package app.util

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FocusListenerMergeTest {

    @Test
    fun addedFocusListenersAllFireInOrderAfterThePlainOne() {
        val editText = EditText(ApplicationProvider.getApplicationContext())
        val calls = mutableListOf<String>()
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> calls += "plain $hasFocus" }

        editText.addFocusChangeListener { _, hasFocus -> calls += "first $hasFocus" }
        editText.addFocusChangeListener { _, hasFocus -> calls += "second $hasFocus" }
        // Calling the held listener directly needs no real focus; the three entries show that the
        // plain listener was kept and the added ones follow it.
        editText.onFocusChangeListener.onFocusChange(editText, true)

        assertEquals(listOf("plain true", "first true", "second true"), calls)
    }
}
