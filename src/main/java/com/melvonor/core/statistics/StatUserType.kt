/*
 * Names two stat user kinds: public and private.
 */
package com.melvonor.core.statistics

enum class StatUserType {
    PUBLIC, PRIVATE
}
