/*
 * Each put opens the box for the record's type on every call and writes the given object. As
 * ObjectBox does, an id of 0 inserts a new record and any other id replaces the record with that
 * id.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.EPMPermissions
import com.zalnovik.learning.models.GeneralPermissions
import com.zalnovik.learning.models.LmsPermissions
import com.zalnovik.learning.models.Permissions
import io.objectbox.BoxStore
import javax.inject.Inject

/**
 * Each permissions type lives in its own box; the put methods write one record each.
 */
class PermissionsRepository @Inject constructor(private val boxStore: BoxStore) : IPermissionsRepository {

    override fun putGeneralPermissions(generalPermissions: GeneralPermissions) {
        boxStore.boxFor(GeneralPermissions::class.java).put(generalPermissions)
    }

    override fun putLmsPermissions(lmsPermissions: LmsPermissions) {
        boxStore.boxFor(LmsPermissions::class.java).put(lmsPermissions)
    }

    override fun putEPMPermissions(epmPermissions: EPMPermissions) {
        boxStore.boxFor(EPMPermissions::class.java).put(epmPermissions)
    }

    /**
     * Permissions has a box of its own, apart from the three kinds above.
     */
    override fun putPermissions(permissions: Permissions) {
        boxStore.boxFor(Permissions::class.java).put(permissions)
    }
}
