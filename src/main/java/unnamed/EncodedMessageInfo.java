/*
 * Keeps a default message, an info string and an object array, and decodes an int of flags from
 * the start of info. Bit 1 selects PROTO2 over PROTO3 for getSnapshot, and bit 2 drives isEnabled.
 */
package unnamed;

public final class EncodedMessageInfo implements SessionState {
    public final ProtoMessageLite defaultInstance;
    public final Object[] objects;
        public final String info;
        public final int flags;

        public EncodedMessageInfo(ProtoMessageLite defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
            // A first char below 55296 is the whole flags value; info must be non-empty.
            int i = info.charAt(0);
            if (i < 55296) {
                this.flags = i;
                return;
            }
            // The flags are spread over several characters, 13 bits each.
            int result = i & 8191;
            int shift = 13;
            int index = 1;
            while (true) {
                int c = info.charAt(index);
                if (c < 55296) {
                    this.flags = result | (c << shift);
                    return;
                } else {
                    result |= (c & 8191) << shift;
                    shift += 13;
                    index++;
                }
            }
        }

        @Override
        public final boolean isEnabled() {
            return (flags & 2) == 2;
        }

        @Override
        public final ProtoMessageLite getSettings() {
            return defaultInstance;
        }

        @Override
        public final SyntaxVersion getSnapshot() {
            return (flags & 1) == 1 ? SyntaxVersion.PROTO2 : SyntaxVersion.PROTO3;
        }

        public final Object[] getObjects() {
            return objects;
        }

        public final String getInfo() {
            return info;
        }
    }
