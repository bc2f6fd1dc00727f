/*
 * Wraps another GradesRemoteService and forwards each getGrades call to it unchanged, so the
 * returned Single, its value and its errors are those of the wrapped service.
 */
package com.melvonor.grades.data.dataremote.services.implementations

import com.melvonor.grades.data.dataremote.models.GradesListRemote
import com.melvonor.grades.data.dataremote.services.GradesRemoteService

import io.reactivex.Single

class GradesRemoteServiceImpl(private val remoteService: GradesRemoteService) : GradesRemoteService {

    override fun getGrades(
        path: String,
        headers: Map<String, String>
    ): Single<GradesListRemote> {
        // No retry, caching or mapping happens at this layer.
        return remoteService.getGrades(path, headers)
    }
}
