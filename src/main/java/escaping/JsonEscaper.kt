package escaping

import org.json.JSONObject

/** Escapes text for use inside a JSON string literal (the quotes around it are not included). */
object JsonEscaper {
    fun escape(text: String): String = JSONObject.quote(text).let { it.substring(1, it.length - 1) }
}
