/*
 * Builds a NotificationViewModel whatever class is asked for, wiring a new use case from
 * createUseCase with the maximum row count. Use it only for that view model.
 */
package com.melvonor.core.notificationcenter.presentation.viewmodel.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.notificationcenter.presentation.viewmodel.NotificationViewModel
import com.melvonor.core.notificationcenter.utils.helper.createUseCase

class NotificationViewModelFactory(private val context: Context, private val maxNotification: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NotificationViewModel(createUseCase(context), maxNotification) as T
}
