package app.result

/**
 * Marker interface with no members; R is only carried for typing (contract.CombinedResult joins it
 * with contract.Result).
 */
interface Outcome<R>
