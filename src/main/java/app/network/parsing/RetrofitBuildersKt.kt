package app.network.parsing

import b40.p0_2

// Falls back to a fixed base URL when the given one is rejected
fun newRetrofitBuilder(url: String): p0_2.b_2 {
    // runCatching catches any exception from a(url), so a bad url silently falls back to the fixed
    // base.
    return runCatching {
        p0_2.b_2()
            .apply { a(url) }
    }.getOrElse {
        p0_2.b_2()
            .apply { a("https://google.com/") }
    }
}
