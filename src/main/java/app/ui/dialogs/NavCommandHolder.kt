/*
 * Carries one pending navigation command at a time through LiveData. Each observer runs a non-null
 * command against the activity or fragment and then posts null, so a later observer does not run
 * the same command again. The null value itself is ignored.
 */
package app.ui.dialogs

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.navCmd.NavCmd

class NavCommandHolder {
    val navCommands = MutableLiveData<NavCmd?>()

    fun observe(activity: AppCompatActivity) {
        navCommands.observe(activity) { navCommand ->
            if (navCommand != null) {
                navCommand.execute(activity)
                navCommands.postValue(null)
            }
        }
    }

    fun observeFragment(fragment: Fragment, fromParent: Boolean) {
        navCommands.observe(fragment.viewLifecycleOwner) { navCommand ->
            if (navCommand != null) {
                if (fromParent) {
                    navCommand.execute(fragment.parentFragment ?: fragment)
                } else {
                    navCommand.execute(fragment)
                }
                navCommands.postValue(null)
            }
        }
    }
}
