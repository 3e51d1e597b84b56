package app.listeners2

/** Joins a base URL, a path and a method name with single slashes: ("https://h", "/drive/", "results") gives "https://h/drive/results". */
object NavToStringHelper {
    fun buildPath(baseUrl: String, path: String, method: String): String =
        listOf(baseUrl.trimEnd('/'), path.trim('/'), method.trim('/')).filter { it.isNotEmpty() }.joinToString("/")
}
