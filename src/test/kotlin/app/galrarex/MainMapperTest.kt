/*
 * Checks the admin path of the main screen's top matches: MainApiImpl reads the feed and an odds
 * list from a BackendStandIn over HTTP, and MainMapper turns them into the titled block of
 * championships. The feed must go through mainLoaded first, because the section it yields supplies
 * both the endpoint to fetch and the second argument to externalRefreshed. The backend is created
 * per test and closed afterwards, and the mapper's helpers are built over Robolectric's
 * application context.
 */
package app.galrarex

import adminapi.impl.MainApiImpl
import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.SettingsStore
import app.config4.ConfigApi
import app.httpdata.HttpDataStorage
import app.logging.HttpLogEntry
import app.network.api.MainApi
import app.network.parsing.newRetrofitBuilder
import app.storage.BlurHashImageCache
import app.storage.ObroNoStorage
import backend.BackendStandIn
import com.welteza.app.model.navCmd.NavCmd
import deeplink.DeepLinkAnalyzer
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import model.MatchStatus
import model.MatchType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.converter.gson.GsonConverterFactory

/** The main screen's top matches: the admin feed names the external section, its odds list becomes the championships shown. */
@RunWith(AndroidJUnit4::class)
class MainMapperTest {

    /**
     * Three matches: 11 and 13 are in championship 7 and start at 2_000_000_000 and 2_000_000_200,
     * while 12 is in championship 8 with its own sport and a false flag. Only match 11 has stakes.
     * The test expects a single championship, so match 12 never reaches the result.
     */
    private val backend = BackendStandIn(
        users = emptyList(),
        matches = listOf(
            BackendStandIn.Match(
                11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 2_000_000_000, true,
                listOf(
                    BackendStandIn.Stake("1:11:1", "П1", BigDecimal("2.5"), "П1"),
                    BackendStandIn.Stake("1:11:2", "Х", BigDecimal("3.2"), "Х"),
                    BackendStandIn.Stake("1:11:3", "П2", BigDecimal("1.00"), "П2"),
                ),
            ),
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 2_000_000_100, false, emptyList()),
            BackendStandIn.Match(13, "Lokomotiv - Dynamo", 1, "Football", 7, "Premier League", 2_000_000_200, true, emptyList()),
        ),
    )

    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, and this closes
     * it.
     */
    @After
    fun tearDown() = backend.close()

    @Test
    fun topMatchesComeFromTheExternalSectionsOddsList() = runBlocking {
        // Robolectric's application context, which backs the preferences and the image cache
        // below.
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The API is built as the app builds it: backend.url is the base, and Retrofit parses the
        // backend's answers with Gson.
        val mainApi = MainApiImpl(
            backend.url,
            object : HttpDataStorage {
                // Errors are discarded here. toErrorModel throws, so the test fails if MainApiImpl
                // reaches it on this path.
                override fun saveError(httpLogEntry: HttpLogEntry) = Unit
                override fun toErrorModel(throwable: Throwable): HttpLogEntry = throw UnsupportedOperationException()
                override suspend fun logError(requestId: String, throwable: Throwable) = Unit
            },
            ConfigApi.Config(backend.url, "s", "android", "uuid", "cs", 1000L),
            object : ConfigApi.Numbered {
                // A fixed number for the API's requests.
                override fun getNumber() = 1
            },
            newRetrofitBuilder(backend.url).addConverterFactory(GsonConverterFactory.create()).build().create(MainApi::class.java),
        )
        // Private preferences under a test-only name, so the settings start empty in each
        // Robolectric run.
        val preferences = application.getSharedPreferences("main_mapper_test", Context.MODE_PRIVATE)
        // The deep-link analyzer parses nothing, builds empty links and returns proxy URLs
        // unchanged, so none of these values come from real links.
        val mapper = MainMapper(
            application,
            object : DeepLinkAnalyzer {
                override val appScheme = "app"
                override fun parse(uri: Uri?): NavCmd? = null
                override fun matchLink(id: Long) = ""
                override fun registrationLink(promoCode: String?) = ""
                override fun forceUpdateLink() = ""
                override fun buildProxyUrl(url: String) = url
            },
            BlurHashImageCache(application),
            SettingsStore(application, ObroNoStorage(preferences)),
        )

        // As the admin source loads it: the feed's external section, then the odds list at its endpoint.
        val section = mapper.mainLoaded(mainApi.getMain()).brireMexSection!!
        // The fetch goes to the endpoint named by the section, and the same section is handed
        // back. A missing section or block throws here and fails the test.
        val topMatches = mapper.externalRefreshed(mainApi.fetch(section.endPoint), section).brireMex!!

        // The block's title as the mapper sets it for this feed.
        assertEquals("Top", topMatches.title)
        // single() also asserts that exactly one championship is left.
        val championship = topMatches.list.single()
        // The championship keeps the backend's id 7.
        assertEquals(7L, championship.id)
        assertEquals("Premier League", championship.championship.name)
        // The match that starts last comes first.
        assertEquals(listOf(13L, 11L), championship.matches.map { it.match.id })
        // Index 1 is match 11 because of the descending start order: 2_000_000_200 for 13, ahead
        // of 2_000_000_000 for 11.
        val top = championship.matches[1]
        // The first team is the part of "Spartak - Zenit" before the separator.
        assertEquals("Spartak", top.match.team1Name)
        // Match 11 is expected as a line match with normal status.
        assertEquals(MatchType.LINE, top.match.type)
        assertEquals(MatchStatus.NORMAL, top.match.status)
        // A stake at 1.00 is dropped; the draw alone makes the main group a three-way one.
        val main = top.mainMG!!
        assertTrue(main.hasDraw)
        // BigDecimal.equals compares scale as well, so trailing zeros are stripped before the
        // value is compared with 2.5.
        assertEquals(BigDecimal("2.5"), main.outcome1!!.coefficient.valueBigDecimal.stripTrailingZeros())
        // The outcome keeps the backend's stake id as its market data.
        assertEquals("1:11:1", main.outcome1!!.marketData)
        // No second outcome is expected, because the stake at 1.00 was dropped.
        assertNull(main.outcome2)
        // Match 13 has no stakes, so it gets no main group.
        assertNull(championship.matches[0].mainMG)
    }
}
