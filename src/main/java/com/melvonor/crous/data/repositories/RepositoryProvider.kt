package com.melvonor.crous.data.repositories

import android.content.Context
import androidx.room.Room
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.crous.data.datalocal.CrousDatabase
import com.melvonor.crous.data.dataremote.services.CrousRemoteService

class RepositoryProvider(context: Context, config: RemoteConfigObject, loginRefresh: RefreshTokenRepository) {

    /**
     * Built on first access: one client that refreshes by the config's maxStale, one that reads
     * the HTTP cache only, and the favourites database.
     */
    val crousRepositoryImpl: CrousRepositoryImpl by lazy {
        CrousRepositoryImpl(
            remoteService = RemoteServiceProvider.getRemoteService<CrousRemoteService>(context, config, false, loginRefresh),
            cacheService = RemoteServiceProvider.getRemoteService<CrousRemoteService>(context, config, true, loginRefresh),
            dao = Room.databaseBuilder(context, CrousDatabase::class.java, DATABASE_NAME).build().crousDao(),
            config = config
        )
    }

    companion object {
        private const val DATABASE_NAME = "crous_database"
    }
}
