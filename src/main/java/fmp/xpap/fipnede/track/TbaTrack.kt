/*
 * Builds a JSON event payload from fixed keys, app and device values, and referral and
 * notification flags, then posts it to a collector URL. track assembles the payload and passes it
 * to emitWithRetry, which calls uploadTbaJson. If the upload throws, emitWithRetry stores the
 * serialized JSON as a TrackEntity in the service registry instead. The callback gets true after a
 * successful upload and false after storing. Every upload goes through the shared
 * HttpClientProvider client.
 */
package fmp.xpap.fipnede.track

import android.net.Uri
import android.os.Build
import androidx.annotation.Keep
import app.common2.AppStorage
import app.common2.DistinctIdStore
import app.common2.PackageInfoLoader.withPackageInfo
import app.common2.PackageVersionName
import app.context.AppContextHolder
import app.holder.ServiceHolder
import app.notification.NotificationUtils
import app.referrer.InstallReferrerTracker
import app.track.TrackEntity
import fmp.xpap.fipnede.ext.client.suspendCallAndRetry
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.closeQuietly
import org.json.JSONObject
import java.io.IOException
import java.util.Locale
import java.util.UUID

/**
 * TBA 事件上报入口。自动填充设备、应用、推荐等共用字段，再根据事件特征拼装 payload 并同步/入队（离线重试）。
 */
object TbaTrack {

    /**
     * Runs on the IO dispatcher, and SupervisorJob keeps one failing child from cancelling its
     * siblings. Uncaught exceptions are printed rather than rethrown.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, e -> e.printStackTrace() })
    private val uploadMutex = Mutex()

    @Keep
    suspend fun track(
        eventId: String,
        timestampMillis: Long,
        eventName: String,
        eventParams: Map<String, Any?>,
        callBack: suspend (Boolean) -> Unit
    ) {
        val baseParams = JSONObject()
        baseParams.put("derrick", "fmpsadjiw")
        baseParams.put("surround", "envelope")
        baseParams.put("export", DistinctIdStore.getDistinctId(AppContextHolder.appContext))
        baseParams.put("io", eventId)
        baseParams.put("formosa", timestampMillis)
        baseParams.put("viscid", "mcxc")
        // The package lookup result is cast to String, so a non-String result throws here, before
        // any upload or local save.
        val appVersion = AppContextHolder.appContext.withPackageInfo(
            "appVersion",
            PackageVersionName
        ) as String
        baseParams.put("bingham", appVersion)
        baseParams.put("woodard", "fmpmOda")
        baseParams.put("tightwad", Locale.getDefault().toString())
        baseParams.put("shutdown", "13")
        baseParams.put("whizzing", AppContextHolder.appContext.packageName)
        val liberalsMap = JSONObject()
        liberalsMap.put("findmy_aa",InstallReferrerTracker.resolveSourceLabel())
        liberalsMap.put("findmy_ab", NotificationUtils.openedFromNotification)
        // This reads the stored flag and falls back to true when it has never been written.
        liberalsMap.put("findmy_yichang", AppStorage.commonStore.decodeBool("isNormalUser", true))
        baseParams.put("liberal", liberalsMap)
        // Session events get an empty object, install and ad events nest their params under
        // separate keys, and any other event keeps its name under "heart" with params merged at
        // the top level. At the top level a param key such as "io" overwrites the base value, so
        // the event id would be replaced.
        when (eventName) {
            "_SessionEvent" -> {
                baseParams.put("some", JSONObject())
            }
            "_InstallEvent" -> {
                val nestedParams = JSONObject()
                // JSONObject.put with a null value removes the key, so null params are left out of
                // the payload.
                eventParams.forEach { nestedParams.put(it.key, it.value) }
                baseParams.put("isaac",nestedParams)
            }
            "_AdEvent" -> {
                val nestedParams = JSONObject()
                eventParams.forEach { nestedParams.put(it.key, it.value) }
                baseParams.put("numbly",nestedParams)
            }
            else -> {
                baseParams.put("heart", eventName)
                eventParams.forEach { baseParams.put(it.key, it.value) }
            }
        }
        emitWithRetry(eventName, baseParams, callBack)
    }

    suspend fun emitWithRetry(
        eventName: String,
        baseJson: JSONObject,
        callBack: suspend (Boolean) -> Unit
    ) {
        // The payload is serialized once so the stored copy matches the uploaded string exactly.
        val json = baseJson.toString()
        try {
            // gzipEnabled is false only when the event name is "findmy_bq".
            uploadTbaJson(json, gzipEnabled = eventName != "findmy_bq")
            callBack(true)
            return
        } catch (e: Exception) {
            e.printStackTrace()
            // 上传失败时把事件保存到本地
            ServiceHolder.instance.value.trackRegistry.value.entries.add(
                TrackEntity(
                    trackId = UUID.randomUUID().toString(),
                    trackJs = json,
                    trackName = eventName
                )
            )
        }
        // This line is reached only after a failed upload, once the event has been saved for a
        // later retry.
        callBack(false)
    }

    @Keep
    @Throws(IOException::class)
    suspend fun uploadTbaJson(jsonStr: String, gzipEnabled: Boolean) {
        val requestBody = jsonStr.toRequestBody("application/json".toMediaType())
        // The endpoint can be overridden with a system property. A null country is sent as an
        // empty string.
        val url = Uri.parse(System.getProperty("fmp.collector.url", "https://collector.example/orwell/mirage/modish")).buildUpon()
            .appendQueryParameter("helsinki", Locale.getDefault().country ?: "")
            .appendQueryParameter("dreary", Build.BRAND)
            .build()
            .toString()
        val headers = Headers.Builder()
            .add("viscid", "mcxc")
            .build()
        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .headers(headers)
            .build()
        // The lambda gets the attempt index and waits one second before each attempt after the
        // first. A non-null response is closed without reading its body.
        HttpClientProvider.client.suspendCallAndRetry(request, 1) { attempt ->
            // 首次请求不等待，重试前延迟 1 秒
            if (attempt == 0) return@suspendCallAndRetry
            delay(1000)
        }?.closeQuietly()
    }


}
