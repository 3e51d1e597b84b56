/*
 * Maps id-name-count responses to Sport objects in input order, with a missing id becoming 0 and a
 * missing name becoming empty.
 */
package app.match.feed

import api.dto.IdNameCountResponse
import model.Sport

object ParticipantMapper {
    fun toParticipants(list: List<IdNameCountResponse>): ArrayList<Sport> {
        return list.map { dto ->
            Sport(
                id = dto.id ?: 0,
                name = dto.name ?: "",
                matchCount = dto.count
            )
        }.toCollection(ArrayList())
    }
}
