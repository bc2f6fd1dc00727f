/*
 * Exposes stored notifications to the UI as display models and lets the UI delete them all. The
 * list is requested once from the use case with maxNotification, and each list it emits is
 * converted by NotificationDomainMapper.
 */
package com.melvonor.core.notificationcenter.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.melvonor.core.notificationcenter.domain.usecase.NotificationUseCase
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterUi
import com.melvonor.core.notificationcenter.presentation.mapper.NotificationDomainMapper

class NotificationViewModel(
    private val useCase: NotificationUseCase,
    maxNotification: Int
) : ViewModel() {
    /**
     * The mapping runs on the main thread for each list the source emits, and only while this
     * LiveData has an active observer.
     */
    val notifications: LiveData<List<NotificationCenterUi>> =
        useCase.getNotifications(maxNotification).map { notifications ->
            NotificationDomainMapper.mapToUi(notifications)
        }

    // Room refuses the main thread, where the centre's delete action calls this.
    fun clearAllNotifications() {
        viewModelScope.launch(Dispatchers.IO) { useCase.deleteAll() }
    }
}
