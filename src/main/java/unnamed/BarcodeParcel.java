/*
 * A parcelable record of one decoded barcode: raw and display text, raw bytes, corner points, a
 * format code and one slot for each structured payload type, such as email, phone, wifi, url, geo
 * point, calendar event and driver licence. writeToParcel writes each field under a fixed field
 * number inside one object header. BarcodeParcelCreator reads the object back, so the field
 * numbering here and there must agree.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class BarcodeParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<BarcodeParcel> CREATOR = new BarcodeParcelCreator();
    /**
     * Written as field 1.
     */
    public final int versionCode;
    public final String rawValue;
    public final String displayValue;
    public final byte[] rawBytes;
    public final Point[] cornerPoints;
    /**
     * Written as a plain int under field 6.
     */
    public final int format;
    /**
     * The payload fields, contactInfo through driverLicense, are written in declaration order as
     * fields 7 to 15; each one may be null.
     */
    public final AuthResult contactInfo;
    public final EmailInfo email;
    public final PhoneInfo phone;
    public final ParcelableItem sms;
    public final ContentValueParcelable wifi;
    public final UrlInfo url;
    public final DetailsParcel geoPoint;
    public final CalendarEventInfo calendarEvent;
    public final FourteenStringRecord driverLicense;

    /**
     * Stores every argument as given; arrays are kept by reference, not copied.
     */
    public BarcodeParcel(int i, String str, String str2, byte[] bArr, Point[] pointArr, int i2, AuthResult authResult, EmailInfo emailInfo, PhoneInfo phoneInfo, ParcelableItem parcelableItem, ContentValueParcelable contentValueParcelable, UrlInfo urlInfo, DetailsParcel detailsParcel, CalendarEventInfo calendarEventInfo, FourteenStringRecord fourteenStringRecord) {
        this.versionCode = i;
        this.rawValue = str;
        this.displayValue = str2;
        this.rawBytes = bArr;
        this.cornerPoints = pointArr;
        this.format = i2;
        this.contactInfo = authResult;
        this.email = emailInfo;
        this.phone = phoneInfo;
        this.sms = parcelableItem;
        this.wifi = contentValueParcelable;
        this.url = urlInfo;
        this.geoPoint = detailsParcel;
        this.calendarEvent = calendarEventInfo;
        this.driverLicense = fourteenStringRecord;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the object header and keeps its start position, which finishObjectHeader needs to
        // complete the header once all fields are written.
        int i2 = ParcelWriter2.beginObjectHeader(parcel, 20293);
        // Ints go out as an explicit header of field id and length 4, the four bytes writeInt
        // writes, followed by the raw value.
        ParcelWriter2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter2.writeString(parcel, 2, this.rawValue);
        ParcelWriter2.writeString(parcel, 3, this.displayValue);
        ParcelWriter2.writeByteArray(parcel, 4, this.rawBytes);
        // The flags argument i is forwarded to each nested point and parcelable so they write with
        // the same flags.
        ParcelWriter2.writeTypedArray(parcel, 5, this.cornerPoints, i);
        ParcelWriter2.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.format);
        ParcelWriter2.writeParcelable(parcel, 7, this.contactInfo, i);
        ParcelWriter2.writeParcelable(parcel, 8, this.email, i);
        ParcelWriter2.writeParcelable(parcel, 9, this.phone, i);
        ParcelWriter2.writeParcelable(parcel, 10, this.sms, i);
        ParcelWriter2.writeParcelable(parcel, 11, this.wifi, i);
        ParcelWriter2.writeParcelable(parcel, 12, this.url, i);
        ParcelWriter2.writeParcelable(parcel, 13, this.geoPoint, i);
        ParcelWriter2.writeParcelable(parcel, 14, this.calendarEvent, i);
        ParcelWriter2.writeParcelable(parcel, 15, this.driverLicense, i);
        // Must come last: it closes the header that was opened with the saved start position.
        ParcelWriter2.finishObjectHeader(parcel, i2);
    }
}
