/*
 * Reports document open clicks under the caller's key, else the default open key.
 */
package com.melvonor.document.utils.statistic

import com.melvonor.core.statistics.StatSender

internal class DocumentOpenClickStatSender(key: String? = null): StatSender.ClickStatSender(
    DocumentStatConst.clickOnDocumentOpenKey(key)
)
