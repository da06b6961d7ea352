/*
 * Holds a key alias, and toString reports whether the Android Keystore currently holds an entry
 * under that alias. KeyScheme names a single scheme, AES256_GCM.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public final class MasterKey {
   public final String keyAlias;

   public MasterKey(String keyAlias, KeyGenParameterSpec spec) {
      this.keyAlias = keyAlias;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Stays false if the keystore cannot be opened or loaded, because those errors are swallowed
      // below.
      boolean keyStoreBacked = false;
      builder.append("MasterKey{keyAlias=");
      builder.append(this.keyAlias);
      builder.append(", isKeyStoreBacked=");

      try {
         KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
         // The Android Keystore must be loaded, here with no parameter, before containsAlias can
         // be called.
         keyStore.load((KeyStore.LoadStoreParameter)null);
         keyStoreBacked = keyStore.containsAlias(this.keyAlias);
      } catch (CertificateException | IOException | KeyStoreException | NoSuchAlgorithmException e) {
         ;
      }

      builder.append(keyStoreBacked);
      builder.append('}');
      return builder.toString();
   }

   public static enum KeyScheme {
      AES256_GCM;
   }
}
