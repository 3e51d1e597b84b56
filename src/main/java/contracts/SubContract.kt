/*
 * Declares no members of its own; implementers are also Contract.
 */
package contracts

interface SubContract : Contract {
}
