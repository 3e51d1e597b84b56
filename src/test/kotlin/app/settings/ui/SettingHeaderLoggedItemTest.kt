/*
 * Inflates a SettingHeaderLoggedItem's binding, binds it through the item's own view holder, and
 * taps the root. It checks that the full name and login are shown and that the login lands on the
 * clipboard.
 */
package app.settings.ui

import android.content.ClipboardManager
import android.content.Context
import android.widget.FrameLayout
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.binding.TwoTextLayoutBinding
import belsatix.LoginViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingHeaderLoggedItemTest {

    @Test
    fun theHeaderShowsTheUserAndATapCopiesTheLogin() {
        // The application context is wrapped in the AppCompat theme for inflating the item's
        // layout.
        val context: Context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat
        )
        val item = SettingHeaderLoggedItem(login = "user42", fullName = "Ivan Petrov")
        // The casts fail with ClassCastException if the item produces a different binding or
        // holder type.
        val binding = item.inflateBinding(LayoutInflater.from(context), FrameLayout(context)) as TwoTextLayoutBinding
        val holder = item.createBindingViewHolder(binding) as LoginViewHolder

        // The holder is bound with null and an empty map as the extra arguments.
        holder.bind(item, null, hashMapOf())
        binding.root.performClick()

        assertEquals("Ivan Petrov", binding.firstText.text.toString())
        assertEquals("user42", binding.secondText.text.toString())
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        // The tap's effect is read from the first item of the system clipboard's primary clip.
        assertEquals("user42", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
