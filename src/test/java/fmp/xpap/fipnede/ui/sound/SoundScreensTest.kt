/*
 * Checks the sound picker grid and the sound detail screen: each applies a sound by storing its
 * tag, read back through storedSoundTag, and the detail screen also sets the ring duration from
 * its slider. setUp clears the local DataStore so no tag is stored before a test, and sets the
 * ring duration to 150_000 ms as a known start. Screens opened through open are closed in tearDown
 * by closeScreens.
 */
package fmp.xpap.fipnede.ui.sound

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.datastore.preferences.core.edit
import app.common.SoundState
import app.common2.AppStorage
import jfmapo.findphone.com.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import testsupport.closeScreens
import testsupport.idleUntil
import testsupport.open
import testsupport.startedApp
import testsupport.storedSoundTag

@RunWith(RobolectricTestRunner::class)
class SoundScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = startedApp()
        runBlocking { AppStorage.getLocalDataStore(context).edit { it.clear() } }
        SoundState.ringDurationMs.value = 150_000L
    }

    @After
    fun tearDown() = closeScreens()

    /**
     * Opens the detail screen for one tag, passed as the selectTag extra, and returns the
     * activity.
     */
    private fun detail(tag: String) = open(
        SoundDetailActivity::class.java,
        Intent(context, SoundDetailActivity::class.java).putExtra("selectTag", tag)
    ).get()

    @Test
    fun choosingASoundAndApplyStoresItsTag() {
        // use closes the scenario when the block ends, whether or not the steps inside succeed.
        ActivityScenario.launch(SoundSelectActivity::class.java).use { scenario ->
            // The grid's cards in order: melody, cat, dog, ...
            compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollAction()))[2].performClick()
            compose.onNodeWithText(context.getString(R.string.fmp_apply)).performClick()
            // Each poll moves the Compose clock by 100 ms so any timed step between Apply and the
            // write can finish; polling stops once a tag is stored.
            idleUntil {
                compose.mainClock.advanceTimeBy(100)
                storedSoundTag(context) != null
            }
        }
        assertEquals("dog", storedSoundTag(context))
    }

    @Test
    fun previewPlaysAndStops() {
        // Every prepared media reports a length of 3000 ms and no preparation delay, so playback
        // can start without real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val activity = detail("cat")
        activity.binding.ivPlayButton.performClick()
        idleUntil { activity.isPlaying }
        assertTrue(activity.mediaPlayer.isPlaying)
        activity.binding.ivPlayButton.performClick()
        // A second tap must clear both the screen's own flag and the player's state at once, with
        // no waiting.
        assertFalse(activity.isPlaying || activity.mediaPlayer.isPlaying)
    }

    @Test
    fun detailApplyStoresTagAndDuration() {
        val activity = detail("police")
        // A slider value of 0.5 becomes 50_000 ms, so the slider counts in units of 100_000 ms;
        // the 150_000 from setUp would read 1.5.
        activity.binding.sliderDuration.value = 0.5f
        activity.binding.btnApply.performClick()
        idleUntil { activity.isFinishing }
        assertEquals("police", storedSoundTag(context))
        assertEquals(50_000L, SoundState.ringDurationMs.value)
    }
}
