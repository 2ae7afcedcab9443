/*
 * Span callback for lazy grid items that makes each item take all span left on its current line.
 */
package app.alert

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object FullSpanProvider : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(span: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(span.maxCurrentLineSpan)
}
