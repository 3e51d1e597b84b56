package app.ui.dialogs

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.EditTextWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The e-mail field's clear button shows while there is text to clear and leaves a lone "@". */
@RunWith(AndroidJUnit4::class)
class ClearButtonBinderTest {

    @Test
    fun clearButtonShowsForTextAndLeavesTheAtSign() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme_Light)
        val wrapper = EditTextWrapper(context, null)
        ClearButtonBinder(wrapper)
        val editText = wrapper.internalEditText
        val clearButton = wrapper.rightImageView!!

        editText.requestFocus()
        editText.setText("user@mail.example")
        assertEquals(View.VISIBLE, clearButton.visibility)

        // The button takes a tap only once its debounce time has passed since start-up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        clearButton.performClick()
        assertEquals("@", editText.text.toString())
        assertEquals(View.GONE, clearButton.visibility)
    }
}
