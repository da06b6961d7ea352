/*
 * Parcelable user attribute with a name, timestamp, source and one value stored as a Long, Double
 * or String. Values enter either by runtime type, through the builder or value constructor, or
 * field by field with a version number. getValue returns whichever value is set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttribute extends SafeParcelableBase {
	public static final Parcelable.Creator<UserAttribute> CREATOR = new UserAttributeCreator();
	public final String name;
	public final Double doubleValue;
	public final String source;
	public final String stringValue;
	public final long timestamp;
	public final int version;
	public final Long longValue;

	public UserAttribute(AttributeBuilder builder) {
		// Passes the builder's timestamp, value, name and origin to the value constructor, so the
		// origin becomes the source.
		this(builder.timestamp, builder.value, builder.name, builder.origin);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		int start = ParcelWriter2.beginHeader(parcel, 20293);
		ParcelWriter2.writeHeader(parcel, 1, 4);
		parcel.writeInt(this.version);
		ParcelWriter2.writeString(parcel, 2, this.name);
		ParcelWriter2.writeHeader(parcel, 3, 8);
		parcel.writeLong(this.timestamp);
		Long l = this.longValue;
		// The Long and Double fields are written only when they are non-null; the strings always
		// go through writeString.
		if (l != null) {
			ParcelWriter2.writeHeader(parcel, 4, 8);
			parcel.writeLong(l.longValue());
		}
		ParcelWriter2.writeString(parcel, 6, this.stringValue);
		ParcelWriter2.writeString(parcel, 7, this.source);
		Double d = this.doubleValue;
		if (d != null) {
			ParcelWriter2.writeHeader(parcel, 8, 8);
			parcel.writeDouble(d.doubleValue());
		}
		ParcelWriter2.finishHeader(parcel, start);
	}

	/**
	 * For version 1 the double comes from the Float argument and the Double argument is ignored;
	 * any other version takes the Double argument and ignores the Float.
	 */
	public UserAttribute(int i, String str, long j, Long l, Float f, String str2, String str3, Double d) {
		this.version = i;
		this.name = str;
		this.timestamp = j;
		this.longValue = l;
		Double d2 = null;
		if (i == 1) {
			this.doubleValue = f != null ? Double.valueOf(f.doubleValue()) : d2;
		} else {
			this.doubleValue = d;
		}
		this.stringValue = str2;
		this.source = str3;
	}

	public UserAttribute(long j, Object obj, String str, String str2) {
		Double d;
		String str3;
		Preconditions.checkNotEmpty(str);
		this.version = 2;
		this.name = str;
		this.timestamp = j;
		this.source = str2;
		// The version is always 2 and the name must be non-empty. The value's runtime type picks
		// the field, so an Integer such as 5 throws instead of being stored as a Long.
		if (obj == null) {
			this.longValue = null;
			d = null;
			str3 = null;
		} else if (obj instanceof Long) {
			this.longValue = (Long) obj;
			d = null;
			str3 = null;
		} else if (obj instanceof String) {
			this.longValue = null;
			d = null;
			str3 = (String) obj;
		} else if (obj instanceof Double) {
			this.longValue = null;
			d = (Double) obj;
			str3 = null;
		} else {
			throw new IllegalArgumentException("User attribute given of un-supported type");
		}
		this.doubleValue = d;
		this.stringValue = str3;
	}

	/**
	 * Checks the Long first, then the Double, then the String, and returns null when none is set.
	 */
	public final Object getValue() {
		Long l = this.longValue;
		if (l != null) {
			return l;
		}
		Double d = this.doubleValue;
		if (d != null) {
			return d;
		}
		String str = this.stringValue;
		if (str != null) {
			return str;
		}
		return null;
	}
}
