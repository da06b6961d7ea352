/*
 * A Parcelable snapshot of a back stack entry: its id, its destination id, its arguments and its
 * saved state. It is built from a live entry or read back from a parcel. writeToParcel writes a
 * string, an int and two bundles in exactly the order the parcel constructor reads them back, so
 * both must change together. createEntry rebuilds a NavBackStackEntry for a given destination and
 * reuses the stored id and saved state.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

@SuppressLint("BanParcelableUsage")
internal class NavBackStackEntryState : Parcelable {
    val id: String
    val destinationId: Int
    val args: Bundle?
    val savedState: Bundle

    constructor(inParcel: Parcel) {
        // A null id in the parcel throws NullPointerException.
        id = inParcel.readString()!!
        destinationId = inParcel.readInt()
        // The arguments may be null, but the saved state must be present.
        args = inParcel.readBundle(NavBackStackEntryState::class.java.classLoader)
        savedState = inParcel.readBundle(NavBackStackEntryState::class.java.classLoader)!!
    }

    constructor(entry: NavBackStackEntry) {
        id = entry.id
        destinationId = entry.destination.id
        args = entry.arguments
        // Starts from a fresh bundle that saveState fills.
        savedState = Bundle()
        entry.saveState(savedState)
    }

    fun createEntry(
        context: Context,
        destination: NavDestination,
        hostLifecycleState: Lifecycle.State,
        viewModel: NavControllerViewModel?
    ): NavBackStackEntry {
        // Null arguments stay null. Otherwise the context's class loader is set so that
        // parcelables inside the arguments can be unpacked.
        val entryArgs = args?.apply { classLoader = context.classLoader }
        return NavBackStackEntry.create(
            context, destination, entryArgs, hostLifecycleState, viewModel, id, savedState
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(destinationId)
        dest.writeBundle(args)
        dest.writeBundle(savedState)
    }

    companion object CREATOR : Parcelable.Creator<NavBackStackEntryState> {
        override fun createFromParcel(parcel: Parcel): NavBackStackEntryState {
            return NavBackStackEntryState(parcel)
        }

        override fun newArray(size: Int): Array<NavBackStackEntryState?> {
            return arrayOfNulls(size)
        }
    }
}
