/*
 * Dispatches binder transactions for a barcode recognizer by transaction code. Codes 1 and 5 shut
 * down. Code 2 closes the native BarhopperV3 instance. Codes 3 and 4 read a service binder and a
 * request, build RecognitionOptions from the implementation's settings and write back the result
 * list. Every handled code casts this to RecognizerImpl, so only that subclass can serve calls. An
 * unknown code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.MultiScaleDecodingOptions;
import com.google.android.libraries.barhopper.MultiScaleDetectionOptions;
import com.google.android.libraries.barhopper.RecognitionOptions;

import java.util.ArrayList;

public abstract class RecognizerStub extends BinderBase implements RecognizerInterface {

    public RecognizerStub(String str) {
        super(str);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)
            throws RemoteException {
        if (code == 1) {
            ((RecognizerImpl) this).shutdown();
            reply.writeNoException();
        } else if (code == 2) {
            RecognizerImpl recognizerImpl = (RecognizerImpl) this;
            BarhopperV3 barhopper = recognizerImpl.barhopper;
            // The null check makes repeated code-2 calls harmless: after the first call the field
            // is null, so close() is skipped.
            if (barhopper != null) {
                barhopper.close();
                recognizerImpl.barhopper = null;
            }
            reply.writeNoException();
        } else if (code == 3) {
            // Arguments are read in the order the caller wrote them: the service binder first,
            // then the parcelable request.
            ServiceInterface service = ServiceInterface.Stub.asInterface(data.readStrongBinder());
            RecognitionRequest request = (RecognitionRequest) ParcelHelper.readParcelable(
                    data, RecognitionRequest.CREATOR);
            // Runs after the last argument is read and before any recognition work starts.
            ParcelHelper.checkNoDataAvail(data);
            RecognizerImpl recognizerImpl = (RecognizerImpl) this;
            // A fresh options object is built on every call from the current settings, so a change
            // to settings takes effect on the next request.
            RecognitionOptions options = new RecognitionOptions();
            ScannerSettings settings = recognizerImpl.settings;
            options.a(settings.primaryOption);
            options.f(settings.secondaryOption);
            options.b();
            options.c();
            ArrayList results = recognizerImpl.recognize(service, request, options);
            // writeNoException must precede the typed list because the caller reads the status
            // first and then the results.
            reply.writeNoException();
            reply.writeTypedList(results);
        } else if (code == 4) {
            ServiceInterface service = ServiceInterface.Stub.asInterface(data.readStrongBinder());
            RecognitionRequest request = (RecognitionRequest) ParcelHelper.readParcelable(
                    data, RecognitionRequest.CREATOR);
            // Code 4 differs from code 3 only in this extra argument, which adds multi-scale
            // decoding and detection options and one more recognition setting.
            ParcelableValue value = (ParcelableValue) ParcelHelper.readParcelable(
                    data, ParcelableValue.CREATOR);
            ParcelHelper.checkNoDataAvail(data);
            RecognizerImpl recognizerImpl = (RecognizerImpl) this;
            RecognitionOptions options = new RecognitionOptions();
            ScannerSettings settings = recognizerImpl.settings;
            options.a(settings.primaryOption);
            options.f(settings.secondaryOption);
            options.b();
            options.c();
            MultiScaleDecodingOptions decodingOptions = new MultiScaleDecodingOptions();
            decodingOptions.a(value.multiScaleSettings.primarySetting);
            MultiScaleSettings multiScaleSettings = value.multiScaleSettings;
            decodingOptions.b(multiScaleSettings.secondarySetting);
            decodingOptions.c(multiScaleSettings.tertiarySetting);
            options.d(decodingOptions);
            MultiScaleDetectionOptions detectionOptions = new MultiScaleDetectionOptions();
            // Detection takes only the primary setting, the same value that decoding received
            // first.
            detectionOptions.a(multiScaleSettings.primarySetting);
            options.e(detectionOptions);
            options.g(value.recognitionSetting);
            ArrayList results = recognizerImpl.recognize(service, request, options);
            reply.writeNoException();
            reply.writeTypedList(results);
        } else if (code == 5) {
            // The options argument is read from the parcel before the data check, and then the
            // call shuts down just like code 1.
            ScannerOptionsParcel scannerOptions = (ScannerOptionsParcel) ParcelHelper.readParcelable(
                    data, ScannerOptionsParcel.CREATOR);
            ParcelHelper.checkNoDataAvail(data);
            ((RecognizerImpl) this).shutdown();
            reply.writeNoException();
        } else {
            // Returning false leaves unrecognised codes to the caller of onTransact.
            return false;
        }
        return true;
    }
}
