package unnamed;

import java.text.CharacterIterator;

public final class ReverseCharIterator implements CharacterIterator
{
    public final int endIndex;
    public int index;
    public final CharSequence text;
    
    /**
     * endIndex must not exceed the text's length, or charAt throws on the last positions; the
     * cursor starts at 0.
     */
    public ReverseCharIterator(final int endIndex, final CharSequence text) {
        this.text = text;
        this.endIndex = endIndex;
        this.index = 0;
    }
    
    @Override
    public final Object clone() {
        try {
            // Object.clone gives a shallow copy that shares the text but has its own index.
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            // CharacterIterator extends Cloneable, so this branch is not expected to run.
            throw new InternalError();
        }
    }
    
    @Override
    public final char current() {
        final int index = this.index;
        char char1;
        // At endIndex the cursor sits past the last character, so DONE is returned.
        if (index == this.endIndex) {
            char1 = '\uffff';
        }
        else {
            char1 = this.text.charAt(index);
        }
        return char1;
    }
    
    @Override
    public final char first() {
        this.index = 0;
        return this.current();
    }
    
    @Override
    public final int getBeginIndex() {
        return 0;
    }
    
    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }
    
    @Override
    public final int getIndex() {
        return this.index;
    }
    
    @Override
    public final char last() {
        final int endIndex = this.endIndex;
        char char1;
        // For an empty range the cursor stays at 0 and DONE is returned; otherwise it moves to
        // endIndex - 1, which is 4 for an endIndex of 5.
        if (endIndex == 0) {
            this.index = endIndex;
            char1 = '\uffff';
        }
        else {
            this.index = endIndex - 1;
            char1 = this.text.charAt(this.index);
        }
        return char1;
    }
    
    @Override
    public final char next() {
        int index;
        // Stepping onto or past the end clamps the index to endIndex and returns DONE; for
        // example, with endIndex 3 and index 2, next moves to 3.
        if ((index = this.index + 1) >= this.endIndex) {
            index = this.endIndex;
            final char c = '\uffff';
            this.index = index;
            return c;
        }
        final char char1 = this.text.charAt(index);
        this.index = index;
        return char1;
    }
    
    @Override
    public final char previous() {
        char char1;
        final char c = (char)(char1 = '\uffff');
        // At index 0 the cursor does not move and DONE is returned.
        if (this.index > 0) {
            final int index = --this.index;
            char1 = c;
            if (index >= 0) {
                char1 = this.text.charAt(index);
            }
        }
        return char1;
    }
    
    @Override
    public final char setIndex(final int index) {
        // endIndex itself is a legal position, where current returns DONE.
        if (index <= this.endIndex && index >= 0) {
            this.index = index;
            return this.current();
        }
        throw new IllegalArgumentException("invalid position");
    }
}
