/*
 * Contract for an ad page: a storage key plus a request builder.
 */
package app.ads.placement

import app.admob.model.AdmobRequest

interface PageSpec {
    val key: String
    fun createRequest(): AdmobRequest
}
