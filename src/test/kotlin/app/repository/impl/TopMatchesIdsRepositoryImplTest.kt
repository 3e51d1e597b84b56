package app.repository.impl

import androidx.test.ext.junit.runners.AndroidJUnit4
import api.TopMatchesApi
import api.impl.TopMatchesApiImpl
import api3.BaseApiV1Config
import api3.Labeled
import app.httpdata.HttpDataStorage
import app.logging.HttpLogEntry
import app.network.parsing.newRetrofitBuilder
import backend.BackendStandIn
import error401handler.api.Error401Handler
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.converter.gson.GsonConverterFactory

/** The match lists mark their top matches with the ids loaded from /api/topmatches/. */
@RunWith(AndroidJUnit4::class)
class TopMatchesIdsRepositoryImplTest {

    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf(
            BackendStandIn.Match(11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 1_800_000_000, true,
                listOf(BackendStandIn.Stake("s1", "W1", BigDecimal("2.5")))),
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 1_800_000_100, false, emptyList()),
            BackendStandIn.Match(13, "Lokomotiv - Dynamo", 1, "Football", 7, "Premier League", 1_800_000_200, true, emptyList()),
        ),
    )

    private fun repository(): TopMatchesIdsRepositoryImpl {
        val config = BaseApiV1Config(
            url = backend.url, secret = "s", headers = emptyMap(), platform = "android", timeShift = 0,
            xDeviceHeader = null, googleMetricsHeader = null, isChampComment2Allowed = false,
        )
        val retrofit = newRetrofitBuilder(backend.url).addConverterFactory(GsonConverterFactory.create()).build()
        val api = TopMatchesApiImpl(
            config,
            object : Labeled {
                override val title: String? = null
                override val count = 1
            },
            object : Error401Handler {
                override val url = backend.url
                override suspend fun couldRepeatRequest(session: String?, throwable: Throwable) = false
            },
            object : HttpDataStorage {
                override fun saveError(httpLogEntry: HttpLogEntry) = Unit
                override fun toErrorModel(throwable: Throwable): HttpLogEntry = throw UnsupportedOperationException()
                override suspend fun logError(requestId: String, throwable: Throwable) = Unit
            },
            retrofit.create(TopMatchesApi::class.java),
        )
        return TopMatchesIdsRepositoryImpl(api)
    }

    @Test
    fun topMatchIdsComeFromTheServerAndAFailedReloadLeavesNone() = runBlocking {
        val repository = repository()
        assertEquals(setOf(11L, 13L), withTimeout(30_000) { repository.topMatchIdsFlow.first { it.isNotEmpty() } })

        backend.close()
        repository.close()
        assertEquals(emptySet<Long>(), withTimeout(30_000) { repository.topMatchIdsFlow.first { it.isEmpty() } })
    }
}
