package app.alert

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Same as FullSpanProvider: the item fills the rest of its line.
 */
object FullSpanProviderCopy : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(span: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(span.maxCurrentLineSpan)
}
