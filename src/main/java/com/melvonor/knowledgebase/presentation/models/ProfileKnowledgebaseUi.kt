/*
 * Profile entry with a mutable checked flag; the second constructor copies title and uuid and sets
 * checked.
 */
package com.melvonor.knowledgebase.presentation.models

class ProfileKnowledgebaseUi(
  val title: String,
  val uuid: String
) {
  var checked = false

  constructor(profileKnowledgebaseRemote: ProfileKnowledgebaseUi, checked: Boolean) : this(
    profileKnowledgebaseRemote.title,
    profileKnowledgebaseRemote.uuid
  ) {
    this.checked = checked
  }
}
