/*
 * Registers, under the name MSSP, the service entries of a private Bouncy Castle instance, then
 * adds SM2 names: KeyFactory SM2 aliased to EC, Signature SM2 aliased to SM3WITHSM2, and a
 * KeyPairGenerator SM2 that yields sm2p256v1 keys. SM2KeyPairGenerator delegates to an EC
 * generator taken from that same BC instance.
 */
package cn.org.bjca.mssp.msspjce.jce.provider;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Map;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * The "MSSP" JCA provider: Bouncy Castle's algorithms under the name MSSP, plus the SM2 names
 * (KeyFactory SM2, Signature SM2, KeyPairGenerator SM2 on sm2p256v1) that Bouncy Castle lacks.
 */
public final class MSSPProvider extends Provider {

	private static final long serialVersionUID = 1L;

	static final Provider BC = new BouncyCastleProvider();

	public MSSPProvider() {
		super("MSSP", "1.0", "MSSP provider (SM2/SM3/SM4 over Bouncy Castle)");
		for (Map.Entry<Object, Object> e : BC.entrySet()) {
			String key = String.valueOf(e.getKey());
			// Skips Provider.* entries so BC's own name, version and info do not overwrite MSSP's.
			if (!key.startsWith("Provider.")) {
				put(key, e.getValue());
			}
		}
		put("Alg.Alias.KeyFactory.SM2", "EC");
		put("Alg.Alias.Signature.SM2", "SM3WITHSM2");
		// Drops any SM2 key-pair-generator alias copied from BC, so the class entry below is the
		// one looked up.
		remove("Alg.Alias.KeyPairGenerator.SM2");
		put("KeyPairGenerator.SM2", SM2KeyPairGenerator.class.getName());
	}

	public static final class SM2KeyPairGenerator extends KeyPairGeneratorSpi {
		private final KeyPairGenerator ec;

		/**
		 * Initialized on sm2p256v1 at once, so generateKeyPair works even if initialize is never
		 * called.
		 */
		public SM2KeyPairGenerator() throws Exception {
			ec = KeyPairGenerator.getInstance("EC", BC);
			ec.initialize(new ECGenParameterSpec("sm2p256v1"));
		}

		/**
		 * The key size is ignored; the curve stays sm2p256v1 and only the random source changes.
		 */
		public void initialize(int keysize, SecureRandom random) {
			try {
				ec.initialize(new ECGenParameterSpec("sm2p256v1"), random);
			} catch (InvalidAlgorithmParameterException e) {
				throw new IllegalStateException(e);
			}
		}

		public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
			ec.initialize(params, random);
		}

		public KeyPair generateKeyPair() {
			return ec.generateKeyPair();
		}
	}
}
