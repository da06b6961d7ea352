/*
 * Equal only to another TranscodeRequestBuilder that the superclass also finds equal; every
 * instance shares the hash of TransitionDefaults.DEFAULT.
 */
package unnamed;

public final class TranscodeRequestBuilder<TranscodeType> extends TranscodeOptions<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
    @Override // unnamed.TranscodeOptions
    public final boolean equals(Object obj) {
        return obj instanceof TranscodeRequestBuilder && super.equals(obj);
    }

    @Override // unnamed.TranscodeOptions
    public final int hashCode() {
        return TransitionDefaults.DEFAULT.hashCode();
    }
}
