package headertab

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import adapter.FlexibleItem
import app.match.items.LoadItem
import app.repository.impl.TimelineRepositoryImpl
import com.welteza.app.BaseApplication
import locale.Lingver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A match's timeline tab from the app's own Koin graph: the timeline source shows the loader until its first answer. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class HeaderTabTimelineViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
        Lingver.instance = null
    }

    @Test
    fun theTimelineTabShowsTheLoaderBeforeTheFirstAnswer() {
        val viewModel = GlobalContext.get().get<HeaderTabTimelineViewModel> { parametersOf(1, 42L) }
        assertTrue(viewModel.timelineRepository is TimelineRepositoryImpl)
        val shown = mutableListOf<List<FlexibleItem>>()
        viewModel.timelineState.observeForever { shown.add(it) }
        val until = System.currentTimeMillis() + 5_000
        while (shown.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(listOf<FlexibleItem>(LoadItem)), shown)
    }
}
