/*
 * Exposes one star-projected Flow, so collectors receive values typed only as Any?.
 */
package app.repository

import kotlinx.coroutines.flow.Flow

interface DataSourceProvider {
    val source: Flow<*>
}
