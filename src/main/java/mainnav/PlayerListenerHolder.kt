/*
 * Shared, process-wide nullable slots for an ExoPlayer default data source factory and an HTTP
 * data source factory.
 */
package mainnav

import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource

object PlayerListenerHolder {

    var playerEventListener: DefaultDataSource.Factory? = null
    var drmSessionListener: HttpDataSource.Factory? = null
}
