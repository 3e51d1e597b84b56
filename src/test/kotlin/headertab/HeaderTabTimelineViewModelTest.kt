package headertab

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import adapter.FlexibleItem
import app.contract.stopApp
import app.match.items.ErrorItem
import app.match.items.LoadItem
import app.repository.impl.TimelineRepositoryImpl
import com.welteza.app.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A match's timeline tab from the app's own Koin graph: the loader until the first answer, then a failed request's error row. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class HeaderTabTimelineViewModelTest {

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theTimelineTabShowsTheLoaderThenTheFailedRequestsError() {
        val viewModel = GlobalContext.get().get<HeaderTabTimelineViewModel> { parametersOf(1, 42L) }
        assertTrue(viewModel.timelineRepository is TimelineRepositoryImpl)
        val shown = mutableListOf<List<FlexibleItem>>()
        viewModel.timelineState.observeForever { shown.add(it) }
        val until = System.currentTimeMillis() + 5_000
        while (shown.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf<FlexibleItem>(LoadItem), shown.first())
        // The first cycle asks at once; with no server the failed request becomes the error row.
        val later = System.currentTimeMillis() + 20_000
        while (shown.last().none { it is ErrorItem } && System.currentTimeMillis() < later) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(shown.last().single() is ErrorItem)
    }
}
