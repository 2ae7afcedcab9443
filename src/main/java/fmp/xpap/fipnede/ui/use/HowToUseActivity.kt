/*
 * Shows a how-to-use screen with a row of four tab buttons that switch which usage card appears
 * below them. The activity keeps the chosen index in one mutable int state. A button click writes
 * that state, and Compose reads it again both to colour the buttons and to pick the card, so the
 * two always change together. The window draws edge to edge, the content column pads itself for
 * the system bars, and the title bar's back action finishes the activity.
 */
package fmp.xpap.fipnede.ui.use

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import app.common.BaseActivity
import app.common.BackTitleBar
import app.ui.ChargeUsageCard
import app.ui.ClapUsageCard
import app.ui.DonPhoneUsageCard
import app.ui.AntiPocketUsageCard
import app.util.AppTheme
import jfmapo.findphone.com.R

class HowToUseActivity : BaseActivity() {
    /**
     * Index of the chosen tab, from 0 to 3, starting at 0 so the first card shows on open. Because
     * it is Compose state, reads inside setContent subscribe to it and writes cause recomposition.
     * It is a plain field, so each new instance of the activity starts again at 0.
     */
    val selectedTab: MutableIntState = mutableIntStateOf(value = 0)

    @OptIn(ExperimentalLayoutApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, which is why the column below adds status bar
        // and navigation bar padding so the title bar and tabs stay clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background
                ) {
                    Column(
                        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        BackTitleBar(
                            text = stringResource(id = R.string.fmp_use_how_title),
                            onClickCallback = { finish() })
                        FlowRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.Start,

                            verticalArrangement = Arrangement.Top,
                        ) {
                            // Builds one button for each index from 0 to 3. Each onClick lambda
                            // captures its own `it`, so tapping the third button stores 2. FlowRow
                            // moves buttons to a new line when the width runs out.
                            repeat(4) {
                                val isSelected = selectedTab.value == it
                                val backgroundColor = if (isSelected)
                                    MaterialTheme.colorScheme.primary
                                else
                                    Color(0xfff6f7f7)
                                val contentColor =
                                    if (isSelected) Color.Unspecified else MaterialTheme.colorScheme.onSurface
                                Button(
                                    onClick = { selectedTab.value = it },
                                    shape = RoundedCornerShape(5),
                                    modifier = Modifier.padding(start = 4.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = backgroundColor, contentColor = contentColor
                                    )
                                ) {
                                    Text(
                                        text = stringResource(id = when (it) {
                                            0 -> R.string.fmp_clap_title
                                            1 -> R.string.fmp_don_phone_title
                                            2 -> R.string.fmp_charge_title
                                            else -> R.string.fmp_anti_pocket_title
                                        }),
                                        style = MaterialTheme.typography.labelLarge
                                    )
                                }
                            }
                        }
                        // Has no size of its own, so the top padding alone makes the 16 dp gap
                        // between the tabs and the card.
                        Spacer(modifier = Modifier.padding(top = 16.dp))

                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)) {
                            // Picks the card for the current index in the same order as the button
                            // titles: 0 gives clap, 1 gives don phone, 2 gives charge, and
                            // anything else gives anti pocket. Changing the count in repeat needs
                            // matching branches in both when blocks.
                            when (selectedTab.value) {
                                0 -> ClapUsageCard()
                                1 -> DonPhoneUsageCard()
                                2 -> ChargeUsageCard()
                                else -> AntiPocketUsageCard()
                            }
                        }
                    }
                }
            }
        }
    }
}
