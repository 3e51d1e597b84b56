/*
 * Lists three load states for tech info: full, loading and local only.
 */
package com.welteza.app.model

enum class TechInfoStatus {

    FULL, LOADING, ONLY_LOCAL
}
