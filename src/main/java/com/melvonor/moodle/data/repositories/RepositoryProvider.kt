/*
 * Builds the course platform repository once per provider instance, on first access, from a
 * context, a remote config and a login token refresher.
 */
package com.melvonor.moodle.data.repositories

import android.content.Context

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.moodle.data.dataremote.services.MoodleRemoteService

class RepositoryProvider(
    context: Context,
    config: RemoteConfigObject,
    loginRefresh: RefreshTokenRepository
) {

    /**
     * Built on first access: the network service, and the cache one (getRemoteService with isCache true).
     */
    val moodleRepository: MoodleRepositoryImpl by lazy {
        // Both services receive the same context, config and loginRefresh and differ only in the
        // isCache flag; the repository gets the same config for its paths and headers.
        MoodleRepositoryImpl(
            remoteService = RemoteServiceProvider.getRemoteService<MoodleRemoteService>(context, config, false, loginRefresh),
            localService = RemoteServiceProvider.getRemoteService<MoodleRemoteService>(context, config, true, loginRefresh),
            config = config
        )
    }
}
