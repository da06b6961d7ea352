/*
 * Returns true when either content search or channel search is enabled, and false when the
 * settings are absent or both flags are off.
 */
package unnamed

class GlobalSearchEnabledCheck(private val settingsProvider: SearchViewModel) : () -> Boolean {
    override fun invoke(): Boolean {
        return this.settingsProvider.globalSearchSettings?.isContentSearchEnabled == true || this.settingsProvider.globalSearchSettings?.isChannelSearchEnabled == true
    }
}
