package app.request

import oc.b_2

/**
 * Carries only bundleId, under the "bundle_id" key shared with other requests.
 */
class BundleRequest(
    @b_2("bundle_id") val bundleId: String,
)
