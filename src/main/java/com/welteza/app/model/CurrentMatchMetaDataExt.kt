/*
 * Returns a selection's base match: a Base's match itself, or Linked.baseMatch.
 */
package com.welteza.app.model

import model.Match

val CurrentMatchMetaData.MatchSelection.baseMatch: Match
    get() = when(this) {
        is CurrentMatchMetaData.MatchSelection.Base -> this.match
        is CurrentMatchMetaData.MatchSelection.Linked -> this.baseMatch
    }
