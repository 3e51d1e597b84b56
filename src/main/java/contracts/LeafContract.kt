/*
 * Declares no members; implementers are also SubContract and Contract.
 */
package contracts

interface LeafContract : SubContract {

}
