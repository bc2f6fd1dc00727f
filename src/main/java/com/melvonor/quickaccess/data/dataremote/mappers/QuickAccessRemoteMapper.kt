/*
 * Maps decoded quick-access entries to domain QuickAccess items one for one, keeping their order;
 * an empty list gives an empty list. The single-item mapper is public, so callers can also use it
 * alone.
 */
package com.melvonor.quickaccess.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.quickaccess.data.dataremote.models.QuickAccessRemote
import com.melvonor.quickaccess.domain.models.QuickAccess

object QuickAccessRemoteMapper :
    RemoteMapper<List<QuickAccessRemote>, List<QuickAccess>> {

    override fun mapToDomain(dataRemote: List<QuickAccessRemote>): List<QuickAccess> {
        return dataRemote.map { taskListRemote ->
            mapQuickAccessToDomain(taskListRemote)
        }
    }


    /**
     * Arguments are passed by position, so they must follow the order of QuickAccess's
     * constructor; because all four source values are String, reordering one side could swap them
     * without a compile error.
     */
    fun mapQuickAccessToDomain(dataRemote: QuickAccessRemote): QuickAccess {
        return QuickAccess(
            dataRemote.title,
            dataRemote.phone,
            dataRemote.email,
            dataRemote.location
        )
    }
}
