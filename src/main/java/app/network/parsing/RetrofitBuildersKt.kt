package app.network.parsing

import retrofit2.Retrofit

// Falls back to a fixed base URL when the given one is rejected
fun newRetrofitBuilder(baseUrl: String): Retrofit.Builder {
    // runCatching catches any exception from baseUrl(url), so a bad url silently falls back to the fixed
    // base.
    return runCatching {
        Retrofit.Builder()
            .apply { this.baseUrl(baseUrl) }
    }.getOrElse {
        Retrofit.Builder()
            .apply { baseUrl("https://google.com/") }
    }
}
