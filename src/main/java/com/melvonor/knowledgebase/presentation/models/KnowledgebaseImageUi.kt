/*
 * Serializable UI holder for an image URL, which may be null.
 */
package com.melvonor.knowledgebase.presentation.models

import java.io.Serializable

data class KnowledgebaseImageUi(
  val url: String?
) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 1L
  }
}
