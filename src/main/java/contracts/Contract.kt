package contracts

/**
 * Marker interface with no members; SubContract and LeafContract extend it.
 */
interface Contract
