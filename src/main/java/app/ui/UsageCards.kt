/*
 * Builds the usage-step lists for four features as Compose UI. Each public list function stacks a
 * fixed, ordered run of UsageCard rows in a full-width Column, each row pairing a drawable with a
 * string resource. Every list opens with the same fmp_use_1 image, then uses feature-specific
 * images. The caller's modifier reaches only the outer Column, so the cards fill the list's width
 * whatever the caller passes.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jfmapo.findphone.com.R

/**
 * Four steps, shown top to bottom in call order; the first reuses the shared fmp_use_1 image.
 */
@Composable
fun AntiPocketUsageCard(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        UsageCard(R.drawable.fmp_use_1, R.string.fmp_anti_use_1)
        UsageCard(R.drawable.fmp_anti_use_2, R.string.fmp_anti_use_2)
        UsageCard(R.drawable.fmp_anti_use_3, R.string.fmp_anti_use_3)
        UsageCard(R.drawable.fmp_anti_use_4, R.string.fmp_anti_use_4)
    }
}

/**
 * Three steps, opening with the same shared first image as the other lists.
 */
@Composable
fun ChargeUsageCard(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        UsageCard(R.drawable.fmp_use_1, R.string.fmp_charge_use_1)
        UsageCard(R.drawable.fmp_charge_use_1, R.string.fmp_charge_use_2)
        UsageCard(R.drawable.fmp_charge_use_2, R.string.fmp_charge_use_3)
    }
}

/**
 * Four steps, in the same order as the calls below.
 */
@Composable
fun ClapUsageCard(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        UsageCard(R.drawable.fmp_use_1, R.string.fmp_clap_use_1)
        UsageCard(R.drawable.fmp_clap_use_2, R.string.fmp_clap_use_2)
        UsageCard(R.drawable.fmp_clap_use_3, R.string.fmp_clap_use_3)
        UsageCard(R.drawable.fmp_clap_use_4, R.string.fmp_clap_use_4)
    }
}

/**
 * Three steps, the shortest list alongside the charge one.
 */
@Composable
fun DonPhoneUsageCard(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        UsageCard(R.drawable.fmp_use_1, R.string.fmp_don_phone_use_1)
        UsageCard(R.drawable.fmp_don_phone_use_2, R.string.fmp_don_phone_use_2)
        UsageCard(R.drawable.fmp_don_phone_use_3, R.string.fmp_don_phone_use_3)
    }
}

/** A single card row: an icon followed by its description text. */
@Composable
fun UsageCard(@DrawableRes id: Int, @StringRes value: Int) {
    // The 8dp top padding spaces consecutive cards apart, so the first card is also offset 8dp
    // from whatever sits above the list.
    Card(
        Modifier
            .fillMaxWidth()
            .padding(
                top = 8.dp,
            ),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFF6F7F7)
        )
    ) {
        // Centring vertically keeps the 32dp icon level with text that wraps onto several lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null contentDescription, accessibility services skip the image and read only
            // the text beside it.
            Image(
                painter = painterResource(id = id),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
            // The text is measured after the icon, so it gets the row width left over from the
            // icon and this 12dp start gap.
            Text(
                text = stringResource(id = value),
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                    ),
            )
        }
    }
}
