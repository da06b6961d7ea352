/*
 * Wraps a Bundle of event parameters and reads its currency and value entries. It iterates over
 * the bundle's keys and writes a copy of the bundle into a Parcel as field 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class EventParamsParcelable extends SafeParcelableBase implements Iterable<String>
{
    public static final Parcelable.Creator<EventParamsParcelable> CREATOR;
    public final Bundle params;
    
    static {
        CREATOR = new BundleHolderCreator();
    }
    
    public EventParamsParcelable(final Bundle params) {
        this.params = params;
    }
    
    public final Bundle copyBundle() {
        // Returns a new Bundle, so the parcel writer and callers work on a copy of the mapping
        // rather than on params itself.
        return new Bundle(this.params);
    }
    
    public final String getCurrency() {
        return this.params.getString("currency");
    }
    
    public final Double getValue() {
        // getDouble returns 0.0 when the key is missing or does not hold a double, so this never
        // returns null despite its boxed type.
        return this.params.getDouble("value");
    }
    
    @Override
    public final Iterator<String> iterator() {
        // The iterator walks the live key set of params, so keys come back in whatever order the
        // Bundle keeps them.
        final BundleIterator bundleIterator = new BundleIterator();
        bundleIterator.keyIterator = this.params.keySet().iterator();
        return bundleIterator;
    }
    
    @Override
    public final String toString() {
        return this.params.toString();
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int i = ParcelWriter2.beginObjectHeader(parcel, 20293);
        ParcelWriter2.writeBundle(parcel, 2, this.copyBundle());
        ParcelWriter2.finishObjectHeader(parcel, i);
    }
}
