/*
 * Wraps a QuickAccessRemoteService, normally the Retrofit-generated proxy, and passes each call
 * through with the same arguments, so it can stand wherever the interface is expected.
 */
package com.melvonor.quickaccess.data.dataremote.services.implementations

import com.melvonor.quickaccess.data.dataremote.models.QuickAccessRemote
import com.melvonor.quickaccess.data.dataremote.services.QuickAccessRemoteService

import io.reactivex.Single

class QuickAccessRemoteServiceImpl(private val remoteService: QuickAccessRemoteService) : QuickAccessRemoteService {
    override fun getQuickAccess(path: String, headers: Map<String, String>): Single<List<QuickAccessRemote>> {
        return remoteService.getQuickAccess(path, headers)
    }
}
