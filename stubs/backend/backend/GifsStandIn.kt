// Stand-in for the admin host's GIF library (the GIFs that a shared bet's picture takes), which can't be had; part of
// the backend stand-in. It pages the run's GIFs of the asked emotion ("win", "fail", "wait") in the data's order, each
// a one-colour GIF that this machine draws, and keeps the GIFs that the app reports shared.
package backend

import com.google.gson.JsonObject

class GifsStandIn internal constructor(private val backend: BackendStandIn, data: List<Gif>) {

    /** A GIF of the library, offered for [emotion]. */
    class Gif(val id: String = "", val emotion: String = "")

    /** The library: the run's GIFs. */
    val gifs = ArrayList(data)

    /** The ids of the GIFs the app reported shared, in the order it did. */
    val shared = ArrayList<String>()

    init {
        backend.route("/api/mobile/gifs/paginate") { body -> page(body.text("emotion"), body.text("page").toInt(), body.text("results").toInt()) }
        backend.route("/api/mobile/gifs/sharing") { body ->
            val id = body.text("gif_id")
            if (gifs.none { it.id == id }) throw BackendStandIn.Refused(200, 404, "no GIF $id")
            shared += id
            mapOf("data" to mapOf("gif_id" to id, "shared" to shared.count { it == id }))
        }
        backend.route("/gifs/", tail = "file") { body ->
            val gif = gifs.firstOrNull { "${it.id}.gif" == body.text("file") } ?: throw BackendStandIn.Refused(404, 404, "no GIF")
            BackendStandIn.Content("image/gif", Pictures.gif(gif.id.hashCode() * 0x9E3779B1.toInt(), WIDTH, HEIGHT))
        }
    }

    private fun JsonObject.text(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString ?: throw BackendStandIn.Refused(200, 400, "no $name")

    /** Page [page] (from 1) of [emotion]'s GIFs, [size] a page, with the number of pages. */
    private fun page(emotion: String, page: Int, size: Int): Any {
        val all = gifs.filter { it.emotion == emotion }
        val items = all.withIndex().drop((page - 1) * size).take(size).map { (index, gif) ->
            val url = backend.url + "gifs/${gif.id}.gif"
            mapOf("id" to gif.id, "emotion" to gif.emotion, "url" to url, "small_url" to url, "width" to WIDTH, "height" to HEIGHT, "type" to "gif", "sort" to index + 1)
        }
        return mapOf("data" to items, "pagination" to mapOf("current_page" to page, "total_pages" to maxOf(1, (all.size + size - 1) / size)))
    }

    private companion object {
        const val WIDTH = 240
        const val HEIGHT = 180
    }
}
