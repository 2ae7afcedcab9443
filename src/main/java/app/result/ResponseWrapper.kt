package app.result

/**
 * 処理結果を保持するデータ型です。
 *
 * @property [throwable] 失敗時の例外
 * @property [success] 成功有無
 */
data class ResponseWrapper(
    val throwable: Throwable?,
    val success: Boolean
)
