/*
 * Wires the notification-center layers bottom up: the DAO from LocalServiceProvider's database
 * goes into a repository, which goes into the use case. Each call builds a new repository and a
 * new use case.
 */
package com.melvonor.core.notificationcenter.utils.helper

import android.content.Context
import com.melvonor.core.notificationcenter.data.datalocal.service.LocalServiceProvider
import com.melvonor.core.notificationcenter.data.repository.NotificationRepositoryImpl
import com.melvonor.core.notificationcenter.domain.usecase.NotificationUseCase
import com.melvonor.core.notificationcenter.domain.usecase.implementation.NotificationUseCaseImpl

internal fun createUseCase(context: Context): NotificationUseCase = NotificationUseCaseImpl(
    NotificationRepositoryImpl(LocalServiceProvider.getNotificationLocalService(context).notificationLocalService())
)
