/*
 * Lays out the sound select page: a title bar, the sound list filling the remaining height, and a
 * bottom control chosen by the activity's loading flow. While loading is false, an apply button
 * shows. While it is true, a native progress bar with a centered label replaces the button, and an
 * effect runs the progress animation and the ad attempt. The remembered float state links the two:
 * AdShowCoroutine writes it every frame, and ProgressUpdater reads it to set the bar.
 */
package fmp.xpap.fipnede.ui.sound

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.common.BackTitleBar
import app.common.SoundState
import app.sound.tasks.ApplyButtonContent
import jfmapo.findphone.com.R

@Composable
fun SoundSelectContent(soundSelectActivity: SoundSelectActivity) {
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {
        BackTitleBar(
            text = stringResource(R.string.fmp_sound),
            onClickCallback = FinishAction(soundSelectActivity)
        )

        // Weight 1 gives the list all the height left over, which keeps the bottom control pinned
        // below it.
        soundSelectActivity.SoundList(
            list = SoundState.soundOptions,
            modifier = Modifier.weight(1f)
        )

        if (soundSelectActivity.loading.collectAsState().value) {
            // This is remembered only while this branch is composed, so each new loading phase
            // starts at zero.
            val lastProgress = remember { mutableFloatStateOf(0f) }
            val floatAnimation = remember { Animatable(0f) }
            // progress
            LaunchedEffect(soundSelectActivity.lastUpdate) {
                // The effect is keyed on lastUpdate. When a recomposition sees a different value,
                // the running call is cancelled and started again, resuming from lastProgress.
                AdShowCoroutine(soundSelectActivity, floatAnimation, lastProgress)
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 16.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // The factory runs once. Update reruns whenever the lastProgress value it reads
                // changes, which moves the bar.
                AndroidView(
                    factory = LinearProgressFactory(soundSelectActivity),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 54.dp)
                        .height(48.dp)
                        .clip(RoundedCornerShape(48.dp)),
                    update = ProgressUpdater(lastProgress)
                )
                // The label is drawn after the bar inside the Box, so it sits on top of the bar.
                Text(
                    text = stringResource(R.string.fmp_applying),
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = Color.White,
                    fontSize = 18.sp,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        } else {
            Button(
                onClick = ApplyButtonClick(soundSelectActivity),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 16.dp)
                    .padding(horizontal = 54.dp)
                    .height(48.dp),
                content = ApplyButtonContent.label
            )
        }


    }
}
