/*
 * Shows CategoryInfoDialog carrying the command's CategoryInfoBundle, through either an activity's
 * fragment manager or a fragment's child manager. Both entry points go through one private
 * extension, which returns false and shows nothing when no manager is available.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.categoryinfo.CategoryInfoDialog
import com.welteza.app.model.CategoryInfoBundle
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class CategoryInfoDialogNavCmd(
    private val categoryInfoBundle: CategoryInfoBundle,
) : AbstractNavCmd() {

    override val zone = Zone.NOT_AUTH

    override val uniqueLabel = "Dialog. Category Info"

    private fun FragmentManager?.concreteExecute(): Boolean {
        val fragmentManager = this ?: return false

        val dialog = CategoryInfoDialog()
        // putSerializable only accepts a Serializable value, so CategoryInfoBundle must be
        // Serializable; it is stored under the key category_info_bundle.
        dialog.arguments = Bundle().apply {
            putSerializable("category_info_bundle", categoryInfoBundle)
        }
        dialog.show(fragmentManager, CategoryInfoDialog::class.java.name)

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>) = getFragmentManager(activity).concreteExecute()

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>) = fragment.getChildManagerOrNull().concreteExecute()
}
