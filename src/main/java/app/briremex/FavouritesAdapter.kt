package app.briremex

import listdiff.DiffListAdapter

/** The main screen's lists (the matches and the nested banner and favourite rows) show FlexibleItems through the diffing adapter. */
typealias FavouritesAdapter = DiffListAdapter
