package history2

import android.app.Application
import app.contract.SilentLogger
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.AppLogger
import app.error.BaseErrorMapper
import app.impl.EventsImpl
import app.repository.HistoryRepository
import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.ErrorMessage
import kotlinx.coroutines.runBlocking
import model.CashOutIntent
import model.HistoryRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The bet history's clear button: offered while settled bets can be cleared, gone once they are. */
@RunWith(AndroidJUnit4::class)
class HistoryTabsViewModelTest {

    /** The user's bet history on the server (the app's repository needs the whole API scope). */
    private class History(var settled: Int) : HistoryRepository {
        override suspend fun isAvailable() = settled > 0
        override suspend fun refreshEvents() { settled = 0 }
        override suspend fun getEvents(page: HistoryRequest, startTime: Int) = throw UnsupportedOperationException()
        override suspend fun getEvent(eventId: Long): CashOutIntent = throw UnsupportedOperationException()
        override suspend fun saveEvent(event: CashOutIntent) = throw UnsupportedOperationException()
    }

    private val errors = object : BaseErrorMapper({ it.toString() }, ApplicationProvider.getApplicationContext<Application>()) {
        override fun toErrorMessage(throwable: Throwable) = ErrorMessage()
    }

    /** The view models' base takes its logger from Koin, as the app starts it. */
    @Before
    fun startKoinWithLogger() {
        val logger = SilentLogger
        startKoin { modules(module { single<AppLogger> { logger } }) }
    }

    @After
    fun stop() = stopKoin()

    private fun awaitCanClear(viewModel: HistoryTabsViewModel, expected: Boolean) {
        repeat(300) {
            if (viewModel.canClearState.value == expected) return
            Thread.sleep(10)
        }
        assertEquals(expected, viewModel.canClearState.value)
    }

    @Test
    fun `settled bets can be cleared once, then the button goes`() {
        val history = History(settled = 2)
        val events = EventsImpl()
        val viewModel = HistoryTabsViewModel(events, events, history, errors)

        // The list reports a reload; the screen asks whether anything can be cleared.
        events.onCheckClearHistory(CheckClearHistoryEvent.REFRESH)
        awaitCanClear(viewModel, true)

        runBlocking { viewModel.wannaClearHistory() }
        assertEquals(0, history.settled)
        awaitCanClear(viewModel, false)

        events.onCheckClearHistory(CheckClearHistoryEvent.REFRESH)
        Thread.sleep(200)
        assertTrue(!viewModel.canClearState.value)
    }
}
