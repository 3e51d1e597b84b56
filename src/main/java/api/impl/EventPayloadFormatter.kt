/*
 * Turns a repeat entry into a flat JSON object string, with its id, sport id, coefficient number
 * and live flag under the keys e, sid, sel and l.
 */
package api.impl

import api3.RepeatEntry

object EventPayloadFormatter : Function1<api3.RepeatEntry, String> {
    override fun invoke(entry: api3.RepeatEntry): String {
        return buildString {
            // Every value is written inside quotes, so id 5, sport 1, selection 3 and live true
            // give {"e":"5","sid":"1","sel":"3","l":"true"}.
            append("{\"e\":\"").append(entry.id).append("\"")
            append(",\"sid\":\"").append(entry.sportId).append("\"")
            append(",\"sel\":\"").append(entry.coeffNum).append("\"")
            append(",\"l\":\"").append(entry.isLive).append("\"}")
        }
    }
}
