/*
 * Reports document clicks under the caller's key, else the default document key.
 */
package com.melvonor.document.utils.statistic

import com.melvonor.core.statistics.StatSender

internal class DocumentClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(DocumentStatConst.clickOnDocumentKey(key))
