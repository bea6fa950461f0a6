/*
 * Stand-in for the platform's "AndroidKeyStore" JCA provider, which Robolectric does not have: the signet
 * fingerprint jobs make an AES key under an alias with KeyGenerator("AES", "AndroidKeyStore") and a
 * KeyGenParameterSpec, and read it back from KeyStore("AndroidKeyStore"). Keys are made with the JDK and kept in
 * memory under their alias. Tests register it with Security.addProvider, as the platform does at start.
 */
package cn.org.bjca.signet.stubs;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AndroidKeyStoreProvider extends Provider {

	static final Map<String, Key> KEYS = new ConcurrentHashMap<String, Key>();

	public AndroidKeyStoreProvider() {
		super("AndroidKeyStore", "1.0", "AndroidKeyStore stand-in");
		put("KeyStore.AndroidKeyStore", Store.class.getName());
		put("KeyGenerator.AES", AesGenerator.class.getName());
	}

	public static class AesGenerator extends KeyGeneratorSpi {
		private String alias;
		private SecureRandom random = new SecureRandom();

		@Override
		protected void engineInit(SecureRandom random) {
			throw new IllegalStateException("KeyGenParameterSpec required");
		}

		@Override
		protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
			alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
		}

		@Override
		protected void engineInit(int keysize, SecureRandom random) {
			throw new IllegalStateException("KeyGenParameterSpec required");
		}

		@Override
		protected SecretKey engineGenerateKey() {
			// Always makes a 128-bit key and uses nothing of the KeyGenParameterSpec but its
			// alias, so purposes and user-authentication rules go unenforced and getEncoded
			// returns the key bytes, unlike platform keys, which obey the spec and give null.
			byte[] key = new byte[16];
			random.nextBytes(key);
			SecretKey secretKey = new SecretKeySpec(key, "AES");
			KEYS.put(alias, secretKey);
			return secretKey;
		}
	}

	public static class Store extends KeyStoreSpi {
		@Override
		public Key engineGetKey(String alias, char[] password) {
			return KEYS.get(alias);
		}

		@Override
		public Certificate[] engineGetCertificateChain(String alias) {
			return null;
		}

		@Override
		public Certificate engineGetCertificate(String alias) {
			return null;
		}

		@Override
		public Date engineGetCreationDate(String alias) {
			return null;
		}

		@Override
		public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
			KEYS.put(alias, key);
		}

		@Override
		public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void engineSetCertificateEntry(String alias, Certificate cert) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void engineDeleteEntry(String alias) {
			KEYS.remove(alias);
		}

		@Override
		public Enumeration<String> engineAliases() {
			return Collections.enumeration(KEYS.keySet());
		}

		@Override
		public boolean engineContainsAlias(String alias) {
			return KEYS.containsKey(alias);
		}

		@Override
		public int engineSize() {
			return KEYS.size();
		}

		@Override
		public boolean engineIsKeyEntry(String alias) {
			return KEYS.containsKey(alias);
		}

		@Override
		public boolean engineIsCertificateEntry(String alias) {
			return false;
		}

		@Override
		public String engineGetCertificateAlias(Certificate cert) {
			return null;
		}

		@Override
		public void engineStore(OutputStream stream, char[] password) {
		}

		/**
		 * Ignores its arguments; keys live only in this process's memory, whereas the platform
		 * store keeps them on the device across restarts.
		 */
		@Override
		public void engineLoad(InputStream stream, char[] password) {
		}
	}
}
