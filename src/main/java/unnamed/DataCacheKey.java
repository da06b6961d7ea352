/*
 * Combines a source key and a signature into one cache key, equal to another only when both parts
 * are equal.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements Key2 {
	public final Key2 sourceKey;
	public final Key2 signature;

	public DataCacheKey(Key2 key2, Key2 key22) {
		this.sourceKey = key2;
		this.signature = key22;
	}

	/**
	 * Feeds the source key into the digest before the signature, so swapping the order would
	 * change every disk cache key.
	 */
	@Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
		this.sourceKey.updateDiskCacheKey(messageDigest);
		this.signature.updateDiskCacheKey(messageDigest);
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof DataCacheKey)) {
			return false;
		}
		DataCacheKey dataCacheKey = (DataCacheKey) obj;
		if (!this.sourceKey.equals(dataCacheKey.sourceKey) || !this.signature.equals(dataCacheKey.signature)) {
			return false;
		}
		return true;
	}

	/**
	 * Computes 31 times the source hash plus the signature hash; e.g. hashes 3 and 5 give 98, and
	 * swapping the parts gives 158, so order matters.
	 */
	@Override
	public final int hashCode() {
		return (this.sourceKey.hashCode() * 31) + this.signature.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("DataCacheKey{sourceKey=");
		sb.append(this.sourceKey);
		sb.append(", signature=");
		sb.append(this.signature);
		sb.append('}');
		return sb.toString();
	}
}
