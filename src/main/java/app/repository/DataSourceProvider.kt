package app.repository

import r10.c_2

interface DataSourceProvider {
    /**
     * Declared val, so callers can read source, but this interface gives no way to replace it.
     */
    val source: c_2<*>
}
