/*
 * Defines the fixed set of ad page specs: eight singletons that each pair a storage key with a
 * page name and build an AdmobRequest on demand. A caller picks a spec, usually through the
 * PageSpec-typed properties at the bottom, and calls createRequest. The spec hands itself to
 * AdContentLoader.getAdsForPage and wraps the returned ids with its page name. Nothing is cached
 * here, so every createRequest call goes back to the loader.
 */
package app.ads.placement

import app.admob.model.AdmobRequest
import app.config.AdContentLoader

object PageKeys {

    /**
     * The only spec whose key ends in _ids_new rather than _ids, while its request name is still
     * plain LoadingPage, so key and name do not follow one rule across all specs.
     */
    object LoadingPageSpec : PageSpec {
        override val key: String
            get() = "LoadingPage_ids_new"

        /**
         * Passes the spec itself rather than the key string, so the loader receives the whole
         * PageSpec; every spec below repeats these two steps with its own name.
         */
        override fun createRequest(): AdmobRequest {
            val adIds = AdContentLoader.getAdsForPage(this)
            return AdmobRequest("LoadingPage", adIds)
        }
    }

    object SoundSelectPageSpec : PageSpec {
        override val key: String
            get() = "SoundSelectPage_ids"

        override fun createRequest(): AdmobRequest {
            val adIds = AdContentLoader.getAdsForPage(this)
            return AdmobRequest("SoundSelectPage", adIds)
        }
    }

    object HomeNativePageSpec : PageSpec {
        override val key: String
            get() = "HomeNativePage_ids"

        override fun createRequest(): AdmobRequest {
            val adIds = AdContentLoader.getAdsForPage(this)
            return AdmobRequest("HomeNativePage", adIds)
        }
    }

    object GuideNativePageSpec : PageSpec {
        override val key: String
            get() = "GuideNativePage_ids"

        override fun createRequest(): AdmobRequest {
            val adIds = AdContentLoader.getAdsForPage(this)
            return AdmobRequest("GuideNativePage", adIds)
        }
    }

    object GuideInterPageSpec : PageSpec {
        override val key: String
            get() = "GuideInterPage_ids"

        override fun createRequest(): AdmobRequest {
            val adIds = AdContentLoader.getAdsForPage(this)
            return AdmobRequest("GuideInterPage", adIds)
        }
    }

    object IntoFunctionPageSpec : PageSpec {
        override val key: String
            get() = "IntoFunctionPage_ids"

        override fun createRequest(): AdmobRequest {
            val adIds = AdContentLoader.getAdsForPage(this)
            return AdmobRequest("IntoFunctionPage", adIds)
        }
    }

    object CommonInterPageSpec : PageSpec {
        override val key: String
            get() = "CommonInterPage_ids"

        override fun createRequest(): AdmobRequest {
            val adIds = AdContentLoader.getAdsForPage(this)
            return AdmobRequest("CommonInterPage", adIds)
        }
    }

    object CommonNativeMergeGuideNativePageSpec : PageSpec {
        override val key: String
            get() = "CommonNativeMergeGuideNativePage_ids"

        override fun createRequest(): AdmobRequest {
            val adIds = AdContentLoader.getAdsForPage(this)
            return AdmobRequest("CommonNativeMergeGuideNativePage", adIds)
        }
    }

    /**
     * Exposes each singleton under the PageSpec type, so callers depend only on key and
     * createRequest.
     */
    val loadingPage: PageSpec = LoadingPageSpec
    val soundSelectPage: PageSpec = SoundSelectPageSpec
    val homeNativePage: PageSpec = HomeNativePageSpec
    val guideNativePage: PageSpec = GuideNativePageSpec
    val guideInterPage: PageSpec = GuideInterPageSpec
    val intoFunctionPage: PageSpec = IntoFunctionPageSpec
    val commonInterPage: PageSpec = CommonInterPageSpec
    val commonNativeMergeGuideNativePage: PageSpec = CommonNativeMergeGuideNativePageSpec
}
