package com.melvonor.document.domain.models

/**
 * document entity
 * This class has all the information of the items that will create the Document Tree
 *
 *  @param uid  ID of the element.
 *  @param title Title shown for this item
 *  @param type Type of the file that this element represents, e.g. document, text, image, etc.
 *  @param filename Name of the file. This is shown if the title is not set.
 *  @param link Link of this item.
 *  @param children Child items of this element.
 */

data class Document(
    val uid: String? = null,
    val title: String? = null,
    val type: String? = null,
    val filename: String? = null,
    val link: String? = null,
    val children: List<Document>? = null
)
