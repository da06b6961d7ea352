package unnamed

import android.widget.SeekBar
import com.zalnovik.learning.goals.GoalDetailsFragment
import java.util.Locale

// Shows the progress while sliding and posts it to the view model when the touch stops
class GoalProgressSeekBarListener(private val fragment: GoalDetailsFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val r = fragment.binding!!
        // Uses the default locale. With decimalPlaces 2 and progress 5, this shows "5.00", and
        // some locales use a comma.
        val s = String.format("%." + fragment.decimalPlaces() + "f", progress.toFloat())
        r.setProgressText(s)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null seekBar posts nothing.
        if (seekBar != null) {
            // post the formatted progress to the view model when sliding ends
            fragment.attachmentViewModel.queryState.postValue(
                    java.lang.String.format(
                            Locale.ENGLISH,
                            "%." + fragment.decimalPlaces() + "f",
                            seekBar.progress.toFloat()))
        }
    }
}
