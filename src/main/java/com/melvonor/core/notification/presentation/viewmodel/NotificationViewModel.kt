package com.melvonor.core.notification.presentation.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.melvonor.core.notification.presentation.model.NotificationItemUi

/**
 * Each module decodes the serialized data of its notifications into rows.
 */
abstract class NotificationViewModel : ViewModel() {
    abstract fun getDataFromBundle(context: Context, bundle: Bundle, key: String): List<NotificationItemUi>
}
