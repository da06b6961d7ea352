/*
 * Holds an auth token record, made of a name, an origin, a token attribute, timestamps, an active
 * flag, a scope and a time-to-live, and writes it into a Parcel in the safe-parcelable field
 * layout. CREATOR reads the record back. One constructor takes every field, and the other copies
 * an existing instance field by field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthTokenParcelable extends SafeParcelableBase
{
    public static final Parcelable.Creator<AuthTokenParcelable> CREATOR;
    public final Timestamp createdAt;
    public long expiresAt;
    public boolean isActive;
    public Timestamp lastUsedAt;
    public String name;
    public String origin;
    public final Timestamp refreshedAt;
    public String scope;
    public UserAttribute token;
    public final long ttl;
    public long updatedAt;
    
    static {
        CREATOR = new AuthTokenParcelableCreator();
    }
    
    public AuthTokenParcelable(final String name, final String origin, final UserAttribute token, final long expiresAt, final boolean isActive, final String scope, final Timestamp createdAt, final long updatedAt, final Timestamp lastUsedAt, final long ttl, final Timestamp refreshedAt) {
        this.name = name;
        this.origin = origin;
        this.token = token;
        this.expiresAt = expiresAt;
        this.isActive = isActive;
        this.scope = scope;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.lastUsedAt = lastUsedAt;
        this.ttl = ttl;
        this.refreshedAt = refreshedAt;
    }
    
    public AuthTokenParcelable(final AuthTokenParcelable authTokenParcelable) {
        // A null source fails here, before any field is read.
        Preconditions.checkNotNull(authTokenParcelable);
        this.name = authTokenParcelable.name;
        this.origin = authTokenParcelable.origin;
        // The copy is shallow: the token and the Timestamp objects are shared with the source, not
        // duplicated.
        this.token = authTokenParcelable.token;
        this.expiresAt = authTokenParcelable.expiresAt;
        this.isActive = authTokenParcelable.isActive;
        this.scope = authTokenParcelable.scope;
        this.createdAt = authTokenParcelable.createdAt;
        this.updatedAt = authTokenParcelable.updatedAt;
        this.lastUsedAt = authTokenParcelable.lastUsedAt;
        this.ttl = authTokenParcelable.ttl;
        this.refreshedAt = authTokenParcelable.refreshedAt;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The returned position must be passed to finishObjectHeader once every field is written,
        // so the object's extent can be closed.
        final int i = ParcelWriter2.beginObjectHeader(parcel, 20293);
        // Field ids begin at 2 and each id names one field; the ids must stay in step with what
        // CREATOR reads, or fields land in the wrong slots.
        ParcelWriter2.writeString(parcel, 2, this.name);
        ParcelWriter2.writeString(parcel, 3, this.origin);
        ParcelWriter2.writeParcelable(parcel, 4, this.token, n);
        final long expiresAt = this.expiresAt;
        // Primitive fields get a hand-written header holding the field id and byte size, here 8
        // bytes for a long.
        ParcelWriter2.writeHeader(parcel, 5, 8);
        parcel.writeLong(expiresAt);
        final boolean isActive = this.isActive;
        // The boolean is written as an int of 1 or 0 under a 4-byte header.
        ParcelWriter2.writeHeader(parcel, 6, 4);
        parcel.writeInt((int)(isActive ? 1 : 0));
        ParcelWriter2.writeString(parcel, 7, this.scope);
        ParcelWriter2.writeParcelable(parcel, 8, this.createdAt, n);
        final long updatedAt = this.updatedAt;
        ParcelWriter2.writeHeader(parcel, 9, 8);
        parcel.writeLong(updatedAt);
        ParcelWriter2.writeParcelable(parcel, 10, this.lastUsedAt, n);
        ParcelWriter2.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.ttl);
        ParcelWriter2.writeParcelable(parcel, 12, this.refreshedAt, n);
        // Closing the header must come last; fields written after this point fall outside the
        // object.
        ParcelWriter2.finishObjectHeader(parcel, i);
    }
}
