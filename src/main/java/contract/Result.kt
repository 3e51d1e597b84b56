/*
 * Empty generic marker that CombinedResult and ValueResult extend.
 */
package contract

interface Result<R>
