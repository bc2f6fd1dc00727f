/*
 * Models one document node as parsed from JSON; every field is nullable and children nests the
 * same type, forming a tree of any depth.
 */
package com.melvonor.document.data.dataremote.models

import com.squareup.moshi.Json

data class DocumentRemote(val uid: String? = null,
                          val title: String? = null,
                          val type: String? = null,
                          val filename: String? = null,
                          val link: String? = null,
                          @Json(name = "children")
                          val children: List<DocumentRemote>? = null)
