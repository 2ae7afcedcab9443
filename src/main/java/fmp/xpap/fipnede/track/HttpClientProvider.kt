/*
 * Supplies one OkHttpClient, built lazily on first use and shared through the interface's
 * companion object, with 45-second connect and read timeouts.
 */
package fmp.xpap.fipnede.track

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * TBA 共用的 OkHttpClient 提供方。
 */
interface HttpClientProvider {

    companion object : HttpClientProvider {
        val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .build()
        }
    }
}
