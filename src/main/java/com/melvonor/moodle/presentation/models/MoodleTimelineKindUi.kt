/*
 * Maps timeline kind strings to enum constants.
 */
package com.melvonor.moodle.presentation.models

enum class MoodleTimelineKindUi(val value: String) {
    ASSIGN("assign"),
    CHAT("chat"),
    CHOICE("choice"),
    DATA("data"),
    FEEDBACK("feedback"),
    FORUM("forum"),
    LESSON("lesson"),
    QUIZ("quiz"),
    WORKSHOP("workshop");

    companion object {
        /**
         * Matches the value exactly and case-sensitively, so null, unknown or "Quiz" returns null.
         */
        fun fromValue(value: String?) = entries.find { it.value == value }
    }
}
