/*
 * Pairs each speed in CarouselKeys with the string at the same position in the playback speed
 * resource array and returns the pairs as an ArrayList.
 */
package unnamed

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R

class PlaybackSpeedPairsProvider() : () -> ArrayList<Pair<Float, String>> {
    override operator fun invoke(): ArrayList<Pair<Float, String>> {
        val array = LearningApp.appContext().resources.getStringArray(R.array.playback_speedArray)
        val ls = array.toList()

        // The array needs at least as many entries as CarouselKeys, or ls[index] throws.
        return CarouselKeys.mapIndexed { index, speed ->
            Pair(speed, ls[index])
        }.run {
            ArrayList(this)
        }
    }
}
