/*
 * Value object describing file access options: a purpose and an owner description that is always
 * empty, with both flags reported false. Equality accepts any FileAccessOptions and compares it
 * through its getters, and hashCode folds in the same four values.
 */
package unnamed;

public final class FileComplianceOptions extends FileAccessOptions {
    public final String fileOwner;
    public final DataOwner filePurpose;

    public FileComplianceOptions(DataOwner filePurpose) {
        // The owner is fixed to the empty string, so equals only matches options whose
        // getDescription returns an empty string.
        this.fileOwner = "";
        this.filePurpose = filePurpose;
    }

    @Override
    public final DataOwner getFilePurpose() {
        return this.filePurpose;
    }

    @Override
    public final String getDescription() {
        return this.fileOwner;
    }

    @Override
    public final boolean shouldSkipChecks() {
        return false;
    }

    @Override
    public final boolean hasDifferentDmaOwner() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FileAccessOptions) {
            FileAccessOptions fileAccessOptions = (FileAccessOptions) obj;
            // Comparing through getters rather than fields lets an instance of another
            // FileAccessOptions subclass be equal, provided it reports the same description and
            // purpose and false for both flags.
            return this.fileOwner.equals(fileAccessOptions.getDescription())
                    && !fileAccessOptions.shouldSkipChecks()
                    && !fileAccessOptions.hasDifferentDmaOwner()
                    && this.filePurpose.equals(fileAccessOptions.getFilePurpose());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // 1237 is Boolean.hashCode(false), mixed in twice to stand for the two false flags that
        // equals checks.
        return (((this.fileOwner.hashCode() ^ 1000003) * 1000003 ^ 1237) * 1000003 ^ 1237) * 583896283 ^ this.filePurpose.hashCode();
    }

    @Override
    public final String toString() {
        // The two resolver entries are fixed text; neither is a field of this class.
        return "FileComplianceOptions{fileOwner=" + this.fileOwner + ", hasDifferentDmaOwner=false, skipChecks=false, dataForwardingNotAllowedResolver=null, multipleProductIdGroupsResolver=null, filePurpose=" + this.filePurpose + "}";
    }
}
