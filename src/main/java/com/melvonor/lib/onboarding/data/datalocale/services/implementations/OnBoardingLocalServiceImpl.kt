package com.melvonor.lib.onboarding.data.datalocale.services.implementations

import com.melvonor.lib.onboarding.data.datalocale.dao.OnBoardingDao
import com.melvonor.lib.onboarding.data.datalocale.models.OnBoardingPageModel
import com.melvonor.lib.onboarding.data.datalocale.services.OnBoardingLocalService
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Writes run off the calling thread (Room refuses the main thread) and are awaited, so a caller that
 * restarts the app right after sees them done.
 */
class OnBoardingLocalServiceImpl(private val dao: OnBoardingDao) : OnBoardingLocalService {
    override fun getAll() = dao.getAll()

    override fun save(pages: List<OnBoardingPageModel>) =
        Completable.fromAction { dao.insertAll(pages) }.subscribeOn(Schedulers.io()).blockingAwait()

    override fun clearAll() = Completable.fromAction { dao.clearAll() }.subscribeOn(Schedulers.io()).blockingAwait()
}
