/*
 * Turns several match sources (championship groups, favourite entries and Main load states) into a
 * MatchChain by pulling out their Match objects and handing them to List<Match>?.toMatchChain,
 * which keeps one item per match id. The favourite and Main converters return Defaults.matchChain
 * for null, empty, Error or Loading input instead of building a chain.
 */
package com.welteza.app.model

import model.ChampionshipMatches

/**
 * A null receiver gives a chain with no items rather than Defaults.matchChain, because the null
 * flows straight into List<Match>?.toMatchChain.
 */
fun List<ChampionshipMatches>?.asMatchChain4(): MatchChain = this?.flatMap { it.matches.map { it.match } }.toMatchChain()

fun List<FavouriteMatches.Entry>?.toMatchChain(sportId: Int): MatchChain {
    return if (this == null || isEmpty()) {
        Defaults.matchChain
    } else {
        this
            .map { it.data.match }
            .let {
                when (sportId) {
                    // -20199 takes matches of every sport, grouped in sport position order
                    -20199 -> {
                        // groupBy keeps encounter order, so inside each sport group matches stay
                        // in their favourite-list order; only the groups are reordered.
                        it
                            .groupBy { it.sport.id }
                            .toSortedMap(
                                comparator = Comparator { a, b ->
                                    compareValues(
                                        findSportUIModelPosition(a),
                                        findSportUIModelPosition(b)
                                    )
                                }
                            )
                            .flatMap { it.value }
                            .toMatchChain()
                    }
                    else -> {
                        // Any other sportId keeps only that sport's matches. If none match, the
                        // chain is empty rather than Defaults.matchChain, because Defaults is
                        // returned only for a null or empty receiver.
                        it
                            .filter { it.sport.id == sportId }
                            .toMatchChain()
                    }
                }
            }
    }
}

/**
 * Same as toMatchChain(sportId) but keeps every sport in the original entry order, with no
 * filtering or grouping.
 */
fun List<FavouriteMatches.Entry>?.toMatchChain2(): MatchChain {
    return if (this == null || isEmpty()) {
        Defaults.matchChain
    } else {
        this
            .map { it.data.match }
            .toMatchChain()
    }
}

/**
 * Error and Loading both give Defaults.matchChain. Success with null brireMex gives an empty
 * chain.
 */
fun Main.toMatchChain(): MatchChain {
    return when (this) {
        is Main.Error -> Defaults.matchChain
        is Main.Loading -> Defaults.matchChain
        is Main.Success -> this
            .brireMex
            ?.list
            ?.flatMap { it.matches }
            ?.map { it.match }
            .toMatchChain()
    }
}
