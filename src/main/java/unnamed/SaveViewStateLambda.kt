/*
 * Each call makes a new SparseArray, has holder.J save its view hierarchy state into it (keyed by
 * view id), and returns that array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import kotlin.jvm.internal.Lambda

class SaveViewStateLambda(@JvmField val holder: ViewFactoryHolder<View>) :
    Lambda<SparseArray<Parcelable>>(0), () -> SparseArray<Parcelable> {

    override fun invoke(): SparseArray<Parcelable> {
        val array = SparseArray<Parcelable>()
        holder.J.saveHierarchyState(array)
        return array
    }
}
