/*
 * Contract to load a file bundle, clear, and write log messages.
 */
package app.contract

import com.welteza.app.model.FileBundle

public interface FileBundleStore {
    public suspend fun loadFileBundle(): FileBundle

    public fun clear()

    public fun log(message: String)
}
