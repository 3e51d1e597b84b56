/*
 * Checks that SingleLiveEvent does not replay its current value to an observer added later: the
 * early observer sees both values, the late one only the value set after it subscribed.
 */
package app.uicore

import androidx.lifecycle.Observer
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SingleLiveEventTest {

    @Test
    fun lateObserverGetsOnlyNewValues() {
        val event = SingleLiveEvent<String>()
        val early = mutableListOf<String>()
        // observeForever needs no lifecycle owner, so both observers stay active for the whole
        // test.
        event.observeForever(Observer { early += it })
        event.setValue("first")
        val late = mutableListOf<String>()
        event.observeForever(Observer { late += it })
        event.setValue("second")
        assertEquals(listOf("first", "second"), early)
        assertEquals(listOf("second"), late)
    }
}
