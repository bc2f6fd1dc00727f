/*
 * Loads grades through two GradesRemoteService instances, one used for cached data and one for the
 * network, both called with the same path and headers taken from the config. Each raw result goes
 * through BaseRepositoryResponseHandler with GradesRemoteMapper to become a domain GradesList.
 */
package com.melvonor.grades.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.grades.data.dataremote.mappers.GradesRemoteMapper
import com.melvonor.grades.data.dataremote.services.GradesRemoteService
import com.melvonor.grades.domain.boundaries.GradesRepository
import com.melvonor.grades.domain.models.GradesList

import io.reactivex.Single

class GradesRepositoryImpl(
    private val remoteService: GradesRemoteService,
    private val localService: GradesRemoteService,
    private val config: RemoteConfigObject
) : GradesRepository {

    /**
     * Reads only from localService; callers pick between this and getGrades, as no fallback
     * between them happens here.
     */
    override fun getGradesCache(): Single<GradesList> {
        return BaseRepositoryResponseHandler.handleResult(
            localService.getGrades(config.path, config.headers),
            GradesRemoteMapper
        )
    }

    override fun getGrades(): Single<GradesList> {
        return BaseRepositoryResponseHandler.handleResult(
            remoteService.getGrades(config.path, config.headers),
            GradesRemoteMapper
        )
    }

}
