/*
 * Draws one selectable sound tile: a clickable square image with the item's name beneath it,
 * outlined in the theme's primary color when selected.
 */
package fmp.xpap.fipnede.ui.sound

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Holds no selection state itself; the caller passes selected and updates it from the onClick
 * callback, which receives this tile's index and item.
 */
@Composable
fun SoundItemCard(
    index: Int,
    item: SoundSelectActivity.SoundItem,
    selected: Boolean,
    onClick: (Int, SoundSelectActivity.SoundItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 2.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Transparent container and content colors leave only the image visible, plus a 2dp
        // primary border when selected; a null border draws no outline.
        Card(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onClick(index, item) },
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent
            ),
            border = if (selected)
                BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null
        ) {
            // item.res is loaded with painterResource, and the image stays fixed at 104 by 104 dp
            // whatever the card width.
            Image(
                painterResource(item.res),
                contentDescription = null,
                modifier = Modifier.width(104.dp).height(104.dp)
            )
        }
        Text(
            text = item.name,
            modifier = Modifier.padding(top = 6.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
