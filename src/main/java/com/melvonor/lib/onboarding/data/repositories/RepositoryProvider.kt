/*
 * Lazily chains the onboarding Room database, its DAO and a local service that wraps the DAO into
 * one repository implementation.
 */
package com.melvonor.lib.onboarding.data.repositories

import android.content.Context
import com.melvonor.lib.onboarding.data.datalocale.services.LocalServiceProvider
import com.melvonor.lib.onboarding.data.datalocale.services.implementations.OnBoardingLocalServiceImpl

class RepositoryProvider(context: Context) {
    val onBoardingRepository by lazy {
        OnBoardingRepositoryImpl(
            OnBoardingLocalServiceImpl(
                LocalServiceProvider(context).onBoardingLocalService.onBoardingDao()
            )
        )
    }
}
