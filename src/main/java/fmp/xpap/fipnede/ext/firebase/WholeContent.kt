/*
 * Groups ad settings: lists of AdmobAdId keyed by String, show and click caps, and several Int
 * timeouts.
 */
package fmp.xpap.fipnede.ext.firebase

import fmp.xpap.fipnede.admob.data.AdmobAdId

/**
 * When omitted, adOpenerOutTime is 235 and commonNativeCloseSeconds is 3.
 */
data class WholeContent(
        val adContent:Map<String, List<AdmobAdId>>,
        val adMaxShowCount:Int,
        val adMaxClickCount:Int,
        val adInterstitialOutTime:Int,
        val adNativeOutTime:Int,
        val nativeAdClickWhole: Boolean,
        val adOpenerOutTime:Int = 235,

        // 通用原生广告 自动关闭时长 单位秒
        val commonNativeCloseSeconds:Int = 3,

)
