/*
 * Marker type that is both a contract Result and an app Outcome.
 */
package contract

import app.result.Outcome

interface CombinedResult<R> :
    Result<R>,
    Outcome<R>
