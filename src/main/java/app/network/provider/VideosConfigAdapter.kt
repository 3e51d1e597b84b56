/*
 * Serves url and location as a ConfigSource, delegating to internalVideosApiProvider on every read
 * without caching.
 */
package app.network.provider

import zalvovik.ZalvovikApi

class VideosConfigAdapter(private val provider: VideosApiProvider) : ZalvovikApi.ConfigSource {

    override val url: String?
        get() = provider.internalVideosApiProvider.getUrl()

    override val location: String?
        get() = provider.internalVideosApiProvider.getLocation()
}
