/*
 * Builds the grades repository once, on first read, through GradesRepositoryFactory, then returns
 * that same instance; the default lazy lock covers concurrent first reads.
 */
package com.melvonor.grades.data.repositories

import android.content.Context

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject

class RepositoryProvider(
    context: Context,
    config: RemoteConfigObject,
    loginRefresh: RefreshTokenRepository
) {

    val gradesRepository: GradesRepositoryImpl by lazy {
        GradesRepositoryFactory(context, config, loginRefresh)
    }
}
