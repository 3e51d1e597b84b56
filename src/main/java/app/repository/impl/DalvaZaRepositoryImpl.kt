/*
 * Fetches the leader list for the calendar day of a timestamp and keeps it in memory, so
 * getLeaderAt can look entries up by number after getDalvaZaLeaders has run. Before the first
 * fetch the list is empty and every lookup returns null.
 */
package app.repository.impl

import app.mapper.ListMapper
import app.network.ApiScope
import app.repository.DalvaZaRepository
import com.welteza.app.model.DalvaZaLeader
import java.util.Calendar
import java.util.Date

class DalvaZaRepositoryImpl(
    private val apiScope: ApiScope,
    private val dalvaZaMapper: ListMapper,
) : DalvaZaRepository {

    private var leaders: List<DalvaZaLeader> = listOf()

    override suspend fun getDalvaZaLeaders(timestampMillis: Long): List<DalvaZaLeader> {
        // Cleared before the request, so if the call or the mapping throws, getLeaderAt finds
        // nothing rather than entries from an earlier day.
        leaders = listOf()

        // Calendar.getInstance uses the device's default time zone, so one timestamp can give
        // different days on different devices.
        val calendar = Calendar.getInstance().apply {
            time = Date(timestampMillis)
        }

        val zalvovikApi = apiScope.zalvovikApiProvider().provide()
        val leadersResponse = zalvovikApi.sendPayment(
            day = calendar[Calendar.DAY_OF_MONTH].toString(),
            year = calendar[Calendar.YEAR].toString(),
            month = when (calendar[Calendar.MONTH]) {
                Calendar.JANUARY -> "JANUARY"
                Calendar.FEBRUARY -> "FEBRUARY"
                Calendar.MARCH -> "MARCH"
                Calendar.APRIL -> "APRIL"
                Calendar.MAY -> "MAY"
                Calendar.JUNE -> "JUNE"
                Calendar.JULY -> "JULY"
                Calendar.AUGUST -> "AUGUST"
                Calendar.SEPTEMBER -> "SEPTEMBER"
                Calendar.OCTOBER -> "OCTOBER"
                Calendar.NOVEMBER -> "NOVEMBER"
                Calendar.DECEMBER -> "DECEMBER"
                else -> ""
            },
        )

        // Mapped items that are not DalvaZaLeader are dropped.
        leaders = dalvaZaMapper.mapList(leadersResponse).filterIsInstance<DalvaZaLeader>()

        return leaders
    }

    override fun getLeaderAt(number: Int): DalvaZaLeader? {
        return leaders.find { it.number == number }
    }
}
