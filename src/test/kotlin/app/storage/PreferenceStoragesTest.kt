/*
 * Checks three preference-backed storages by writing through one instance and reading through a
 * new instance over the same preferences file, the way an app restart would.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welteza.app.model.StrategyOfChangedCoefficient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PreferenceStoragesTest {

    /**
     * Each call returns the same named file, so a new storage sees what an earlier one wrote.
     */
    private fun preferences(): SharedPreferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("part12_storage_test", Context.MODE_PRIVATE)

    @Test
    fun coefficientSettingsAreReadBackAfterRestart() {
        val settings = CoefficientChangeSettings(preferences())
        // Defaults: coefficient change is off and the strategy is NONE.
        assertFalse(settings.isCoefficientChangeEnabled())
        assertEquals(StrategyOfChangedCoefficient.NONE, settings.getStrategy())

        settings.setCoefficientChangeEnabled(true)
        settings.setStrategy(StrategyOfChangedCoefficient.ONLY_INCREASED)

        val restarted = CoefficientChangeSettings(preferences())
        assertTrue(restarted.isCoefficientChangeEnabled())
        assertEquals(StrategyOfChangedCoefficient.ONLY_INCREASED, restarted.getStrategy())
        // The flow's current value follows the stored enabled flag.
        assertTrue(restarted.coefficientFlow().value)
    }

    @Test
    fun oldDesignChoiceAndLiveVisitsAreReadBackAfterRestart() {
        val storage = OldDesignStorage(preferences())
        assertFalse(storage.isShown())
        storage.setShown(true)
        // Each resetVisits call adds one visit, as the count of 2 after two calls shows.
        storage.resetVisits()
        storage.resetVisits()

        val restarted = OldDesignStorage(preferences())
        assertTrue(restarted.isShown())
        assertTrue(restarted.shownFlow().value)
        assertEquals(2, restarted.getVisitCount())
    }

    @Test
    fun abGroupIsDrawnOnceAndKeptWithinOneToTen() {
        // The first read draws a group in 1..10 and stores it, so a second instance reads the same
        // number.
        val group = AbtsAbGroupStorage(preferences()).getCount()
        assertTrue(group in 1..10)
        assertEquals(group, AbtsAbGroupStorage(preferences()).getCount())

        // setCount replaces the drawn group, and later reads return 7.
        AbtsAbGroupStorage(preferences()).setCount(7)
        assertEquals(7, AbtsAbGroupStorage(preferences()).getCount())
    }
}
