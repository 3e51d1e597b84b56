/*
 * Checks the view binding classes against real layouts. ThreePartBinding.inflate builds the views
 * without attaching them and binds included layouts as nested bindings. TextPairBinding.bind
 * accepts a layout whose root is the text view itself. BalanceBinding.bind fails with a
 * NullPointerException naming the missing id. A Material DayNight theme wraps the application
 * context so that the layouts' theme attributes resolve.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.bet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BindingInflateTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar
        )
    )

    @Test
    fun screenBindingInflatesItsLayoutAndBindsIncludedParts() {
        val parent = FrameLayout(inflater.context)
        val binding = ThreePartBinding.inflate(inflater, parent, false)

        // With attachToParent false, the parent is used only for layout params and gets no child.
        assertEquals(0, parent.childCount)
        assertSame(binding.rootView, binding.getRoot())
        assertSame(binding.rootView, binding.header.getRoot().parent)
        assertSame(binding.rootView, binding.content.getRoot().parent)
        // The title may sit deeper inside the content part, so the test walks the ancestors of its
        // parent until it finds the content root.
        assertTrue(generateSequence(binding.content.titleText.parent) { it.parent }.any { it === binding.content.getRoot() })
        assertEquals(R.id.header, binding.header.getRoot().id)
    }

    @Test
    fun itemBindingWhoseRootIsItsOnlyViewBindsTheRootTwice() {
        // Inflated with a null root, the layout's single TextView is itself the returned view.
        val view = inflater.inflate(R.layout.item_lc_agent_name, null, false)
        val binding = TextPairBinding.bind(view)

        assertSame(view, binding.textView)
        assertSame(view, binding.root)
    }

    @Test
    fun bindFailsNamingTheFirstMissingView() {
        val emptyRoot = ConstraintLayout(inflater.context)
        try {
            BalanceBinding.bind(emptyRoot)
            fail()
        } catch (e: NullPointerException) {
            // The message ends with the resource name of the first looked-up id that is missing,
            // here id/balance_button.
            assertTrue(e.message!!.endsWith("id/balance_button"))
        }
    }
}
