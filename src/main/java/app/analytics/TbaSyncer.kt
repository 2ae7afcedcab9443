/*
 * Uploads stored TBA events in batches. syncPendingEvents takes up to 30 entries from the track
 * registry, sends them as one JSON array, and removes them once the upload call returns. A mutex
 * lets only one run proceed at a time. syncScope provides an IO scope in which a failing child
 * does not cancel the others and exceptions are only printed.
 */
package app.analytics

import android.util.Log
import app.holder.ServiceHolder
import fmp.xpap.fipnede.track.TbaTrack
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

object TbaSyncer {
    // 防短时间连续/重复触发
    private val syncMutex = Mutex()
    // 每45秒上传一次tba
    val SYNC_INTERVAL = 45.seconds

    private class ExceptionLogger :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.printStackTrace()
        }
    }

    // 专属协程作用域（避免单个任务异常导致整个作用域取消）
    internal val syncScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + ExceptionLogger())

    suspend fun syncPendingEvents() {
        // Holding the lock stops overlapping calls from reading and uploading the same batch
        // twice.
        syncMutex.withLock {
            try {
                val trackRegistry = ServiceHolder.instance.value.trackRegistry.value
                val events = trackRegistry.entries.take(30) // 提取最多30条数据库事件

                if (events.isNotEmpty()) {
                    val arr = JSONArray().apply {
                        // Each entry's trackJs is parsed as a JSON object. One malformed entry
                        // throws and aborts the whole batch.
                        events.forEach { put(JSONObject(it.trackJs)) }
                    }
                    // 一次提交并等待TBA是否上传成功
                    TbaTrack.uploadTbaJson(arr.toString(), false)
                    // 成功提交则删除这些事件
                    ServiceHolder.instance.value.trackRegistry.value.entries.removeAll(events)
                }
            } catch (e: Exception) {
                // No events are removed after any exception, so the same entries are retried on
                // the next run.
                e.printStackTrace()
                Log.i("TbaTrack", "上传数据库至tba失败!")
                // 失败则下次重试
            }
        }
    }
}
