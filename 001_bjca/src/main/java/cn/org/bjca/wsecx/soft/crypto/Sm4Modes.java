/*
 * Encrypts and decrypts with SM4 in ECB (mode 1) or CBC (mode 2), using 16-byte blocks, a 16-byte
 * key and one shared Sm4Cipher for the per-block work. encrypt pads first, then sends each block
 * through the cipher, and in CBC first XORs it with the previous ciphertext block. decrypt undoes
 * the chaining and strips the padding last. pad and unpad form a padding scheme where every pad
 * byte holds the pad length.
 */
package cn.org.bjca.wsecx.soft.crypto;

public class Sm4Modes {

	/**
	 * Shared by every instance and call. The local array named cipher in encrypt shadows it, so
	 * calls qualify it as Sm4Modes.cipher.
	 */
	private static final Sm4Cipher cipher = new Sm4Cipher();

	// mode 1: ECB, mode 2: CBC
	public byte[] encrypt(final int mode, final byte[] key, final byte[] iv, final byte[] plainBytes) throws Exception {
		final byte[] paddedPlainBytes = pad(plainBytes);

		if (mode != 1 && mode != 2) {
			throw new Exception("不支持的反馈(" + mode + ")");
		}
		if (key == null) {
			throw new Exception("密钥参数为空");
		}
		if (key.length != 16) {
			throw new Exception("密钥长度(" + key.length + ")非法");
		}
		if (paddedPlainBytes == null) {
			throw new Exception("明文参数为空");
		}
		if (paddedPlainBytes.length % 16 != 0) {
			throw new Exception("明文长度(" + paddedPlainBytes.length + ")不是分组长度整数倍");
		}
		if (mode != 1) {
			if (iv == null) {
				throw new Exception("初始化向量参数为空");
			}
			if (iv.length != 16) {
				throw new Exception("初始化向量长度(" + iv.length + ")非法");
			}
		}

		// Cloned so chaining never writes into the caller's IV. In ECB it stays unused and may be
		// null.
		byte[] prev = iv == null ? null : iv.clone();
		final byte[] cipher = new byte[paddedPlainBytes.length];
		byte[] temp = new byte[16];
		for (int i = 0; i < paddedPlainBytes.length; i += 16) {
			java.lang.System.arraycopy(paddedPlainBytes, i, temp, 0, 16);
			if (mode == 2) {
				temp = xorBlock(temp, prev);
			}
			temp = Sm4Modes.cipher.cryptBlock(true, key, temp);
			if (mode == 2) {
				// Cloned because temp is refilled by arraycopy and XORed in place on the next
				// iteration, which would otherwise overwrite prev.
				prev = temp.clone();
			}
			java.lang.System.arraycopy(temp, 0, cipher, i, 16);
		}

		return cipher;
	}

	/**
	 * XORs y into x in place and returns x. y must be at least as long as x.
	 */
	private byte[] xorBlock(final byte[] x, final byte[] y) {
		int i = 0;
		while (i < x.length) {
			x[i] = (byte) (x[i] ^ y[i]);
			i++;
		}
		return x;
	}

	public byte[] decrypt(final int mode, final byte[] key, final byte[] iv, final byte[] cipherBytes) throws Exception {
		if (mode != 1 && mode != 2) {
			throw new Exception("不支持的反馈(" + mode + ")");
		}
		if (key == null) {
			throw new Exception("密钥参数为空");
		}
		if (key.length != 16) {
			throw new Exception("密钥长度(" + key.length + ")非法");
		}
		if (cipherBytes == null) {
			throw new Exception("密文参数为空");
		}
		if (cipherBytes.length % 16 != 0) {
			throw new Exception("密文长度(" + cipherBytes.length + ")不是分组长度整数倍");
		}
		if (mode != 1) {
			if (iv == null) {
				throw new Exception("初始化向量参数为空");
			}
			if (iv.length != 16) {
				throw new Exception("初始化向量长度(" + iv.length + ")非法");
			}
		}

		byte[] prev = iv == null ? null : iv.clone();
		final byte[] plain = new byte[cipherBytes.length];
		byte[] temp = new byte[16];
		for (int i = 0; i < cipherBytes.length; i += 16) {
			java.lang.System.arraycopy(cipherBytes, i, temp, 0, 16);
			temp = Sm4Modes.cipher.cryptBlock(false, key, temp);
			if (mode == 2) {
				// The XOR with the previous ciphertext or IV must happen before prev is
				// overwritten with this block's ciphertext, which then chains the next block.
				temp = xorBlock(temp, prev);
				System.arraycopy(cipherBytes, i, prev, 0, 16);
			}
			java.lang.System.arraycopy(temp, 0, plain, i, 16);
		}

		final byte[] unpadedPlain = unpad(plain);
		return unpadedPlain;
	}

	public byte[] pad(final byte[] bsPlain) {
		byte[] bsPaddedPlain = null;

		int iPaddedSize = 0;

		if (bsPlain.length < 16) {

			iPaddedSize = 16 - bsPlain.length;
		} else {

			// For example, 20 bytes gives 16 - 4 = 12 pad bytes of value 12. An exact multiple
			// such as 32 gives 0, which is raised to a full block of 16 below.
			iPaddedSize = 16 - bsPlain.length % 16;
		}

		if (iPaddedSize == 0) {
			iPaddedSize = 16;
		}

		final byte[] bsPadded = new byte[iPaddedSize];

		for (int i = 0; i < iPaddedSize; i++) {
			bsPadded[i] = (byte) iPaddedSize;
		}

		bsPaddedPlain = new byte[bsPlain.length + iPaddedSize];

		System.arraycopy(bsPlain, 0, bsPaddedPlain, 0, bsPlain.length);
		System.arraycopy(bsPadded, 0, bsPaddedPlain, bsPlain.length, iPaddedSize);
		return bsPaddedPlain;
	}

	public byte[] unpad(final byte[] bsCipher) {
		byte[] bsPlain = null;
		// The last byte gives the pad length: 0x03 means the final three bytes must each be 0x03
		// and are dropped. An empty array yields 0 and is rejected.
		final int iPaddedSize = bsCipher.length == 0 ? 0 : bsCipher[bsCipher.length - 1] & 0xff;
		if (iPaddedSize < 1 || iPaddedSize > 16 || iPaddedSize > bsCipher.length) {
			throw new IllegalArgumentException("填充数据非法");
		}
		int iDiff = 0;
		for (int i = bsCipher.length - iPaddedSize; i < bsCipher.length; i++) {
			// ORs every mismatch together so all pad bytes are checked before deciding.
			iDiff |= (bsCipher[i] & 0xff) ^ iPaddedSize;
		}
		if (iDiff != 0) {
			throw new IllegalArgumentException("填充数据非法");
		}

		bsPlain = new byte[bsCipher.length - iPaddedSize];
		for (int i = 0; i < bsPlain.length; i++) {
			bsPlain[i] = bsCipher[i];
		}
		return bsPlain;
	}
}
