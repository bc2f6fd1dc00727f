/*
 * Defines a UI model whose fields are all nullable, plus a DiffUtil callback that matches items by
 * full data-class equality and then compares selected fields.
 */
package com.melvonor.webview.presentation.models

import androidx.recyclerview.widget.DiffUtil

data class WebViewUi(
    val description: String?,
    val title: String?,
    val type: String?,
    val url: String?,
    val picture: WebViewPictureUi?
) {
    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<WebViewUi>() {
            // Data-class equality covers all five fields, so a change to any field, type included,
            // makes DiffUtil treat the entry as a different item rather than an updated one.
            override fun areItemsTheSame(oldItem: WebViewUi, newItem: WebViewUi): Boolean {
                return oldItem == newItem
            }

            // Compares four of the five fields and leaves out type; picture is compared by
            // WebViewPictureUi equality, which means by its url.
            override fun areContentsTheSame(oldItem: WebViewUi, newItem: WebViewUi): Boolean {
                return oldItem.url == newItem.url &&
                        oldItem.picture == newItem.picture &&
                        oldItem.title == newItem.title &&
                        oldItem.description == newItem.description
            }
        }
    }
}
