/*
 * Inflates the main and mono-colored navigation graphs with a provider that knows only graph and
 * fragment navigators, so destinations become plain NavDestination objects. The main graph must
 * start on brireMexFragment and contain liveFragment. Each R.id field named action_global_ is
 * found by reflection and looked up in the main graph, or else in the mono one. Its action must
 * lead to a destination of that graph, and a name ending in _no_anim must go with an enter
 * animation of -1.
 */
package app.navigation

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.bet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NavigationGraphTest {

    /** Stands for the fragment navigator: only the graph's structure is read here. */
    @Navigator.Name("fragment")
    private class PlainNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private fun inflate(graphId: Int): NavGraph {
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(PlainNavigator())
        return NavInflater(ApplicationProvider.getApplicationContext<Context>(), provider).inflate(graphId)
    }

    @Test
    fun mainGraphStartsOnMainScreenAndEveryGlobalActionReachesADestinationOfItsGraph() {
        val main = inflate(R.navigation.main_navigation)
        val mono = inflate(R.navigation.mono_colored_navigation)
        assertEquals(R.id.brireMexFragment, main.startDestinationId)
        assertNotNull(main.findNode(R.id.liveFragment))

        val actionIds = R.id::class.java.fields.filter { it.name.startsWith("action_global_") }
        // Requiring more than 100 actions keeps the loop from passing when reflection finds none.
        assertTrue(actionIds.size > 100)
        for (field in actionIds) {
            val id = field.getInt(null)
            // An action missing from both graphs falls through to mono, and the assertion below
            // then fails with the field's name.
            val graph = if (main.getAction(id) != null) main else mono
            val action = graph.getAction(id)
            assertNotNull(field.name, action)
            assertNotNull(field.name, graph.findNode(action!!.destinationId))
            assertEquals(field.name, field.name.endsWith("_no_anim"), action.navOptions?.enterAnim == -1)
        }
    }
}
