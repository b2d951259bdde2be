/*
 * Converts the child-department navigation arguments to and from a Bundle, using the keys "slug"
 * and "departmentTitle". Both keys must be present when reading. slug must also be non-null, while
 * departmentTitle may hold null.
 */
package com.melnolor.browse.childdepartments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for [ChildDepartmentMenuFragment].
 *
 * @param slug The slug to a department.
 * @param departmentTitle The title of the department.
 */
data class ChildDepartmentMenuFragmentArgs(
    val slug: String,
    val departmentTitle: String?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("departmentTitle", this.departmentTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChildDepartmentMenuFragmentArgs {
            bundle.setClassLoader(ChildDepartmentMenuFragmentArgs::class.java.classLoader)
            val __slug : String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                // A "slug" key that maps to null throws IllegalArgumentException here, not later
                // in the constructor.
                requireNotNull(__slug) {
                    "Argument \"slug\" is marked as non-null but was passed a null value."
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val __departmentTitle : String?
            if (bundle.containsKey("departmentTitle")) {
                __departmentTitle = bundle.getString("departmentTitle")
            } else {
                // A missing key throws even though the title itself may be null: a bundle with
                // departmentTitle set to null gives a null title.
                throw IllegalArgumentException("Required argument \"departmentTitle\" is missing and does not have an android:defaultValue")
            }
            return ChildDepartmentMenuFragmentArgs(__slug, __departmentTitle)
        }
    }
}
