/*
 * Models a load lifecycle as Initial, Loading, Success and Error states, each carrying the
 * MainSource it belongs to.
 */
package com.welteza.app.model

import app.model2.BrireMexSection

sealed class MainState {
    /**
     * This is abstract, so every subclass must supply a source, and callers can read it without
     * matching on the subtype.
     */
    abstract val source: MainSource

    data class Initial(override val source: MainSource) : MainState()
    data class Loading(override val source: MainSource) : MainState()
    /**
     * brireMexSection is nullable, so a Success may hold only banners.
     */
    data class Success(
        val hash: String?,
        val hashTimestamp: Long,
        val mainBannersList: List<MainBanners>,
        val brireMexSection: BrireMexSection?,
        override val source: MainSource,
    ) : MainState()

    data class Error(val throwable: Throwable, override val source: MainSource) : MainState()
}
