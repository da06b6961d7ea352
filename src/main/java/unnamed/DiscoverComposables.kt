package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import com.zalnovik.learning.R

/**
 * The discover view-all screen's fixed composable lambdas (the compiler's singletons for them).
 */
object DiscoverComposables {
    /** The back arrow of the top bar's back button. */
    @JvmField
    val text = @Composable {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.content_desc_back))
    } as Any as ComposableLambda
}
