/*
 * Declares write-only permission storage: general, LMS and EPM permissions one at a time, or a
 * combined Permissions object. Nothing here reads them back.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.EPMPermissions
import com.zalnovik.learning.models.GeneralPermissions
import com.zalnovik.learning.models.LmsPermissions
import com.zalnovik.learning.models.Permissions

interface IPermissionsRepository {
    fun putGeneralPermissions(generalPermissions: GeneralPermissions)
    fun putLmsPermissions(lmsPermissions: LmsPermissions)
    fun putEPMPermissions(epmPermissions: EPMPermissions)
    fun putPermissions(permissions: Permissions)
}
