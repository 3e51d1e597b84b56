/*
 * Three observer variants, each made by a factory that attaches a new random id. The id takes part
 * in data class equality, so two instances of one variant are unequal whenever their ids differ.
 */
package com.welteza.app.model

import app.util.randomUuid

sealed class FavouritesObserver {
    companion object {
        fun createRarely(): FavouritesObserver = Rarely(randomUuid())
        fun createSoSo(): FavouritesObserver = SoSo(randomUuid())
        fun createOften(): FavouritesObserver = Often(randomUuid())
    }

    data class Rarely(
        private val id: String,
    ) : FavouritesObserver()

    data class SoSo(
        private val id: String,
    ) : FavouritesObserver()

    data class Often(
        private val id: String,
    ) : FavouritesObserver()
}
