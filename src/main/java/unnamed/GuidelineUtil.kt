/*
 * Places a left and a right guideline as fractions of the parent width. Every tablet case sets
 * 0.08 and 0.92, whatever is600Tablet and isLandscape say, so on a 1000px-wide tablet the content
 * spans roughly 80px to 920px. Non-tablets get 0 and 1, the full width. The three flags are logged
 * at verbose level before the guidelines change.
 */
package unnamed

import timber.log.Timber

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.Guideline

@SuppressLint("LongLogTag")
object GuidelineUtil {
    @JvmStatic
    fun applyGuidelinePercents(
        guidelineLeft: Guideline,
        guidelineRight: Guideline,
        isLandscape: Boolean,
        isTablet: Boolean,
        is600Tablet: Boolean,
    ){
        val TAG="GuidelineUtil"
        // Timber.tag applies only to the next logging call, so it must come directly before the
        // Timber.v line.
        Timber.tag(TAG)
        Timber.v("isTablet::${isTablet} is600Tablet::${is600Tablet} isLandscape::${isLandscape} ")
        if (isTablet) {
            if (is600Tablet) {
                if (isLandscape) {
                    guidelineLeft.setGuidelinePercent(0.08f)
                    guidelineRight.setGuidelinePercent(0.92f)
                } else {
                    guidelineLeft.setGuidelinePercent(0.08f)
                    guidelineRight.setGuidelinePercent(0.92f)
                }
            } else {
                if (isLandscape) {
                    guidelineLeft.setGuidelinePercent(0.08f)
                    guidelineRight.setGuidelinePercent(0.92f)
                } else {
                    guidelineLeft.setGuidelinePercent(0.08f)
                    guidelineRight.setGuidelinePercent(0.92f)
                }
            }
        } else {
            // On a non-tablet, isLandscape and is600Tablet are not consulted.
            guidelineLeft.setGuidelinePercent(0f)
            guidelineRight.setGuidelinePercent(1f)
        }
    }

}
