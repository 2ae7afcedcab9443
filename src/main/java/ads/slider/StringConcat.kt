package ads.slider

/** Java's String.concat, which SettingFragment's missing-view messages call. */
internal fun String.concat(str: String): String = this + str
