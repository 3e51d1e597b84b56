/*
 * Wraps an Android Context in one object for passing around.
 */
package app.contract

import android.content.Context

class ContextHolder(val context: Context)
