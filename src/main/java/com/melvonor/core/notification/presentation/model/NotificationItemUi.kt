package com.melvonor.core.notification.presentation.model

/**
 * A row of a notification detail list: a group title or a module's item.
 */
abstract class NotificationItemUi {

    abstract fun <T : NotificationItemUi> areItemsTheSame(newItem: T): Boolean

    abstract fun <T : NotificationItemUi> areContentSame(newItem: T): Boolean

    data class TitleItemUi(val title: String) : NotificationItemUi() {
        override fun <T : NotificationItemUi> areItemsTheSame(newItem: T) = newItem is TitleItemUi

        override fun <T : NotificationItemUi> areContentSame(newItem: T) = newItem is TitleItemUi && title == newItem.title
    }

    abstract class ItemUi : NotificationItemUi()
}
