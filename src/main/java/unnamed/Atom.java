/*
 * Models a tree of typed boxes read from a binary container. Container nodes record where their
 * content ends and keep leaf and container children in separate lists, while leaf nodes hold a
 * payload buffer. Lookup and printing both key off the integer type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class Atom {

    public final int type;

    public static final class ContainerAtom extends Atom {
        /**
         * Stream position where this container's content ends, fixed at construction.
         */
        public final long endPosition;

        public final ArrayList leafChildren;

        public final ArrayList containerChildren;

        public ContainerAtom(int i, long j) {
            super(i);
            this.endPosition = j;
            this.leafChildren = new ArrayList();
            this.containerChildren = new ArrayList();
        }

        /**
         * Scans containers in insertion order and returns the first one whose type matches, or
         * null when none does. A later child of the same type is never reached.
         */
        public final ContainerAtom getContainerAtomOfType(int i) {
            ArrayList arrayList = this.containerChildren;
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                ContainerAtom containerAtom = (ContainerAtom) arrayList.get(i2);
                if (containerAtom.type == i) {
                    return containerAtom;
                }
            }
            return null;
        }

        /**
         * Same first-match scan over the leaf children, returning null when no leaf has the type.
         */
        public final LeafAtom getLeafAtomOfType(int i) {
            ArrayList arrayList = this.leafChildren;
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                LeafAtom leafAtom = (LeafAtom) arrayList.get(i2);
                if (leafAtom.type == i) {
                    return leafAtom;
                }
            }
            return null;
        }

        @Override // unnamed.Atom
        public final String toString() {
            // Each leaf prints through the inherited toString, so it shows only its type string.
            return Atom.getAtomTypeString(this.type) + " leaves: " + Arrays.toString(this.leafChildren.toArray())
                    + " containers: " + Arrays.toString(this.containerChildren.toArray());
        }
    }

    public static final class LeafAtom extends Atom {
        public final OpusPacketBuffer data;

        public LeafAtom(int i, OpusPacketBuffer opusPacketBuffer) {
            super(i);
            this.data = opusPacketBuffer;
        }
    }

    public Atom(int i) {
        this.type = i;
    }

    // Spells out the four bytes of the type as characters.
    public static String getAtomTypeString(int i) {
        StringBuilder sb = new StringBuilder();
        // Masking with 255 after each shift keeps a single byte, so a negative type does not carry
        // sign bits into the character. For example, 0x41424344 yields A, B, C, D.
        int i2 = (i >> 24) & 255;
        sb.append((char) i2);
        sb.append((char) ((i >> 16) & 255));
        sb.append((char) ((i >> 8) & 255));
        sb.append((char) (i & 255));
        return sb.toString();
    }

    @Override
    public String toString() {
        return getAtomTypeString(this.type);
    }
}
