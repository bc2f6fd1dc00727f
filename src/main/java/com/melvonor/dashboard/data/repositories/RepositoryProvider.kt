/*
 * Lazily builds the dashboard repository over the WhoAmI local service, once per provider, on
 * first access.
 */
package com.melvonor.dashboard.data.repositories

import android.content.Context
import com.melvonor.whoami.data.datalocal.services.WhoAmILocalServiceProvider

class RepositoryProvider(context: Context) {

    internal val loginTokenRepository: DashboardRepositoryImpl by lazy {
        DashboardRepositoryImpl(WhoAmILocalServiceProvider(context).getWhoAmILocalService())
    }

}
