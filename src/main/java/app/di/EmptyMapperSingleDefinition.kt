package app.di

import app.galrarex.BetMapper

/**
 * BetMapper has no dependencies; both lambda arguments go unused.
 */
val EmptyMapperSingleDefinition: Function2<u30.a_2, r30.a_2, BetMapper>
get() = { scope, it ->
    BetMapper()
}
