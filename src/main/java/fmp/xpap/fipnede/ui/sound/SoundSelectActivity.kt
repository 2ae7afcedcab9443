/*
 * SoundList lays out sound items in a two-column grid and marks the ones whose tag matches the
 * selected tag. onCreate loads an ad, logs an event, and schedules an entry interstitial for when
 * the activity is resumed. It then blocks to read the saved tag before setting the Compose
 * content. The selectedTag flow is the shared state: SoundList collects it and TagSelectAction
 * writes it.
 */
package fmp.xpap.fipnede.ui.sound

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.analytics.AnalyticsReporter
import app.ads.AdManager
import app.ads.placement.PageKeys
import app.ads2.AdTracker
import app.common.BaseActivity
import app.common2.AppStorage
import app.referrer.ReferrerCache
import app.util.AppTheme
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow

class SoundSelectActivity : BaseActivity() {
    /**
     * Starts as "melody" and is overwritten in onCreate from storage before the content is set.
     */
    val selectedTag = MutableStateFlow(value = "melody")
    val loading = MutableStateFlow(value = false)

    var pausedWhileLoading = false
    var lastUpdate: Triple<Long, Int, Float> = Triple(System.currentTimeMillis(), 4, 1f)
    /**
     * tag is the field compared against selectedTag to decide which cards count as selected.
     */
    data class SoundItem(
        val tag: String,
        val name: String,
        val res: Int,
    )

    @SuppressLint("FlowOperatorInvokedInComposition")
    @Composable
    fun SoundList(list: List<SoundItem>, modifier: Modifier) {
        // Collecting the flow makes the grid recompose whenever selectedTag changes, so each
        // card's selected flag is recomputed.
        val selectedTag by this.selectedTag.collectAsState()

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            modifier = modifier.padding(horizontal = 12.dp, vertical = 16.dp)
        ) {
            // Keys are list positions, so reordering the list changes which position a key refers
            // to.
            itemsIndexed(
                list,
                key = ItemIndexFunction,
            ) { index, item ->
                SoundItemCard(index, item, item.tag == selectedTag, TagSelectAction(this@SoundSelectActivity))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        AdManager.load(PageKeys.soundSelectPage)

        AnalyticsReporter.logEvent("findmy_al", mapOf("find" to 1))

        val showEntryAd = {
            // Show a cached interstitial, or open CommonHandleActivity directly if none is available
            AnalyticsReporter.logEvent("findmy_bb", mapOf("find" to 5, "findSource" to 4))
            val cached = AdManager.get(PageKeys.intoFunctionPage, true)
            val ad = cached?.ad as? InterstitialAd
            if (ad != null) {
                AnalyticsReporter.logEvent("findmy_bc", mapOf("find" to 5, "findSource" to 4))
                AdTracker.showInterstitialAd(
                    ad, this@SoundSelectActivity, 5, 4, ad.adUnitId,
                    "IntoFunctionPage_ids",
                )
            } else {
                CommonHandleActivity.Navigator.start(this@SoundSelectActivity, 5, 4)
            }
        }


        lifecycleScope.launch {
            // withResumed suspends until the activity is resumed, so this runs after setContent
            // below even though it is launched first.
            withResumed {
                showEntryAd()
            }
        }

        // Blocks the main thread until the first DataStore emission arrives; a missing "soundTag"
        // key yields "melody".
        selectedTag.value = runBlocking {
            AppStorage.getLocalDataStore(this@SoundSelectActivity).data.map { preferences ->
                preferences[stringPreferencesKey("soundTag")] ?: "melody"
            }.first()
        }

        setContent {
            AppTheme {
                SoundSelectScreen(this)
            }
        }
    }
}
