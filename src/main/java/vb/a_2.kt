package vb

/** The marker type that DialogWindowHelper names under this name; the app's own, with no members. */
interface a_2
