/*
 * Remote notification model: uid is required, while kind, title, content, date and url are
 * optional strings that default to null.
 */
package com.melvonor.moodle.data.dataremote.models

data class MoodleNotificationRemote (val uid: Int,
                                        val kind: String? = null,
                                        val title: String? = null,
                                        val content: String? = null,
                                        val date: String? = null,
                                        val url: String? = null)
