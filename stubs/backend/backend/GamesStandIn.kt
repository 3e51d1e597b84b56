// Stand-in for the games lobbies behind the app's server (the e-sports (Oddin) lobby and the sport games TV lobbies)
// and for the signed videos server, which can't be had; part of the backend stand-in. A lobby is a page this machine
// serves that lists the games the run's data gives that lobby; a sport games TV lobby is opened only for a signed-in
// user, the data's first one when the app names no product. The videos server lists the matches that the data gives a video provider: with "is_finished" those whose
// stream is on now (started, not over), else those still ahead; a match's video info is its stream's path here, a live
// playlist from the match's start with segments of the match's colour that the stand-in makes (Videos).
package backend

import com.google.gson.JsonObject

class GamesStandIn internal constructor(private val backend: BackendStandIn, private val data: Data) {

    /** The run's lobbies: lobby ("oddin" for the e-sports lobby, else a sport games TV product) -> the names of its games. */
    class Data(val lobbies: Map<String, List<String>> = emptyMap())

    init {
        backend.route("/api/games/oddin/getLobby") { lobby("oddin") }
        backend.route("/api/games/sportgamestv/lobby/") { body ->
            val session = body.text("session")
            backend.user(body)
            // No product (the bottom tab's command names none): the first sport games TV lobby of the data.
            val product = body.text("product").ifEmpty { data.lobbies.keys.firstOrNull { it != "oddin" }.orEmpty() }
            lobby(product)
            mapOf("data" to mapOf("url" to backend.url + "games/" + product + "?session=" + session))
        }
        backend.route("/games/", tail = "product") { body -> backend.user(body); lobby(body.text("product")) }
        backend.route("/video/matches") { body -> mapOf("matches" to videos(body.text("is_finished") == "true").associate { it.id.toString() to it.video }) }
        backend.route("/video/info") { body -> videoInfo(body.text("match_id")) }
        backend.route("/video/", tail = "file") { body -> stream(body.text("file")) }
    }

    private fun JsonObject.text(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    /** The lobby's page: its games, one a line. */
    private fun lobby(name: String): BackendStandIn.Content {
        val games = data.lobbies[name] ?: throw BackendStandIn.Refused(200, 404, "no lobby $name")
        val html = "<html><body><h1>$name</h1><ul>" + games.joinToString("") { "<li>$it</li>" } + "</ul></body></html>"
        return BackendStandIn.Content("text/html; charset=utf-8", html.toByteArray())
    }

    /** The matches with a video: on now ([onNow]: started and not over) or still ahead. */
    private fun videos(onNow: Boolean): List<BackendStandIn.Match> {
        val now = System.currentTimeMillis() / 1000
        return backend.matches.filter { it.video != null && !backend.finished(it) && (it.startDate <= now) == onNow }
    }

    private fun videoInfo(id: String): Any {
        val match = videos(true).firstOrNull { it.id.toString() == id }
            ?: return mapOf("data" to mapOf("success" to "0", "message" to "no video of match $id now", "error_type" to "1"))
        return mapOf("data" to mapOf("success" to "1", "url" to "video/${match.id}.m3u8", "provider" to match.video))
    }

    /** A stream on now: "<match>.m3u8", its playlist, or "<match>/<index>.ts", one of the segments the playlist lists. */
    private fun stream(file: String): BackendStandIn.Content {
        val id = file.substringBefore('/').removeSuffix(".m3u8")
        val match = videos(true).firstOrNull { it.id.toString() == id } ?: throw BackendStandIn.Refused(404, 404, "no stream $file")
        val now = System.currentTimeMillis() / 1000
        if (file.endsWith(".m3u8")) return BackendStandIn.Content("application/vnd.apple.mpegurl", Videos.playlist(id, match.startDate, now).toByteArray())
        val index = file.substringAfter('/').removeSuffix(".ts").toLongOrNull()?.takeIf { it >= 0 && match.startDate + (it + 1) * Videos.SEGMENT <= now }
            ?: throw BackendStandIn.Refused(404, 404, "no segment $file")
        return BackendStandIn.Content("video/mp2t", Videos.segment(match.id.hashCode() * 0x9E3779B1.toInt(), index))
    }
}
