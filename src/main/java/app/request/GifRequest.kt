package app.request

import oc.b_2

/**
 * gifId is a String here, not a numeric id.
 */
class GifRequest(
    @b_2("gif_id") val gifId: String,
    @b_2("bundle_id") val bundleId: String,
)
