/*
 * Submits a login message action; the message id and the returned body may both be null.
 */
package com.zalnovik.learning.services

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody

interface ILoginMessageService {
    fun loginMessageActionSubmit(loginMessageId: Int?, actionId: Int, doNotShowAgainChecked: Boolean): Deferred<ResponseBody?>
}
