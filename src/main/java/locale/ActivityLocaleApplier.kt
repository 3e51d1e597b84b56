/*
 * Applies the stored locale to a newly created activity. It passes the activity to p6_2.b, and
 * also the application context when that is a different object, then reloads the title.
 */
package locale

import android.app.Activity
import android.content.pm.PackageManager
import com.google.android.gms.internal.measurement.p6_2

class ActivityLocaleApplier(val lingver: Lingver) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        val locale = lingver.store.getLocale()
        p6_2.b(activity, locale)
        val application = activity.applicationContext
        if (application != activity) {
            p6_2.b(application, locale)
        }

        // Reload the activity title so it is shown in the applied locale
        try {
            val titleId = activity.packageManager.getActivityInfo(activity.componentName,
                PackageManager.GET_META_DATA).labelRes

            // labelRes is 0 when the manifest gives the activity no label resource, so the title
            // is left alone; a missing component only prints the stack trace.
            if (titleId != 0) {
                activity.setTitle(titleId)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
