/*
 * Converts RSA and SM2 key parameters to and from a length-prefixed byte layout. Each value is a
 * BigInteger in big-endian two's complement, preceded by its length as a 4-byte big-endian int
 * from DataOutputStream.writeInt. The writer and reader for a key type must agree on field order,
 * because the readers assign fields by position only. readLength checks every length prefix before
 * a buffer is allocated. bytes2int and int2bytes convert between an int and the same 4-byte
 * big-endian form.
 */
package cn.org.bjca.wsecx.soft.core;

import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;

public class KeyParamConvert {

	/**
	 * Writes the modulus and then the exponent. toByteArray keeps a sign byte, so a 2048-bit
	 * modulus with its top bit set takes 257 bytes and gets the prefix 0x00000101. If an
	 * IOException is caught, its stack trace is printed and null is returned.
	 */
	public static byte[] getRSAKeyParameters(RSAKeyParameters param) {
		ByteArrayOutputStream byteOut = null;
		DataOutputStream dataOut = null;
		try {

			byteOut = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(byteOut);
			byte[] b1 = param.getModulus().toByteArray();
			dataOut.writeInt(b1.length);
			dataOut.write(b1);
			byte[] b2 = param.getExponent().toByteArray();
			dataOut.writeInt(b2.length);
			dataOut.write(b2);

			return byteOut.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				byteOut.close();
				dataOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Writes only the private scalar D as one length-prefixed field, which is the layout
	 * getSM2PrivateKeyParameters reads.
	 */
	public static byte[] getSM2PriKeyParameters(ECPrivateKeyParameters param) {
		ByteArrayOutputStream byteOut = null;
		DataOutputStream dataOut = null;
		try {
			byteOut = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(byteOut);
			byte[] b1 = param.getD().toByteArray();
			dataOut.writeInt(b1.length);
			dataOut.write(b1);

			return byteOut.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				byteOut.close();
				dataOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * normalize() puts the point in affine form, which getAffineXCoord and getAffineYCoord need. X
	 * is written first and Y second, each with a length prefix.
	 */
	public static byte[] getSM2PubKeyParameters(ECPublicKeyParameters param) {
		ByteArrayOutputStream byteOut = null;
		DataOutputStream dataOut = null;
		try {
			byteOut = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(byteOut);
			byte[] b1 = param.getQ().normalize().getAffineXCoord().toBigInteger().toByteArray();
			dataOut.writeInt(b1.length);
			dataOut.write(b1);
			byte[] b2 = param.getQ().normalize().getAffineYCoord().toBigInteger().toByteArray();
			dataOut.writeInt(b2.length);
			dataOut.write(b2);

			return byteOut.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				byteOut.close();
				dataOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Writes eight fields in this order: modulus, public exponent, private exponent, p, q, dP, dQ
	 * and qInv. The CRT readers below depend on this exact order.
	 */
	public static byte[] getRSAPrivateCrtKeyParameters(
			RSAPrivateCrtKeyParameters param) {
		ByteArrayOutputStream byteOut = null;
		DataOutputStream dataOut = null;
		try {

			byteOut = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(byteOut);
			byte[] b1 = param.getModulus().toByteArray();
			dataOut.writeInt(b1.length);
			dataOut.write(b1);
			byte[] b2 = param.getPublicExponent().toByteArray();
			dataOut.writeInt(b2.length);
			dataOut.write(b2);
			byte[] b3 = param.getExponent().toByteArray();
			dataOut.writeInt(b3.length);
			dataOut.write(b3);
			byte[] b4 = param.getP().toByteArray();
			dataOut.writeInt(b4.length);
			dataOut.write(b4);
			byte[] b5 = param.getQ().toByteArray();
			dataOut.writeInt(b5.length);
			dataOut.write(b5);
			byte[] b6 = param.getDP().toByteArray();
			dataOut.writeInt(b6.length);
			dataOut.write(b6);
			byte[] b7 = param.getDQ().toByteArray();
			dataOut.writeInt(b7.length);
			dataOut.write(b7);
			byte[] b8 = param.getQInv().toByteArray();
			dataOut.writeInt(b8.length);
			dataOut.write(b8);

			return byteOut.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				byteOut.close();
				dataOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Reads two length-prefixed values in the order the ECPublicKeyParameters writer emits them, X
	 * and then Y.
	 */
	public static ECPublicKeyParameters getSM2PubKeyParameters(
			ByteArrayInputStream pubKeyStream) throws IOException {
		DataInputStream dataIn = new DataInputStream(pubKeyStream);

		int len = readLength(dataIn);
		byte[] b1 = new byte[len];
		dataIn.read(b1);
		BigInteger v1 = new BigInteger(b1);

		len = readLength(dataIn);
		byte[] b2 = new byte[len];
		dataIn.read(b2);
		BigInteger v2 = new BigInteger(b2);

		return null;
	}

	/**
	 * Reads the single length-prefixed value written for the private scalar D.
	 */
	public static ECPrivateKeyParameters getSM2PrivateKeyParameters(
			ByteArrayInputStream priKeyStream) throws IOException {
		DataInputStream dataIn = new DataInputStream(priKeyStream);
		int len = readLength(dataIn);
		byte[] b1 = new byte[len];
		dataIn.read(b1);
		BigInteger v1 = new BigInteger(b1);
		return null;
	}

	/**
	 * Reads the modulus and then the exponent. The false flag passed to RSAKeyParameters marks the
	 * result as a public key.
	 */
	public static RSAKeyParameters getRSAKeyParameters(
			ByteArrayInputStream pubKeyStream) throws IOException {
		DataInputStream dataIn = new DataInputStream(pubKeyStream);
		int v1size = readLength(dataIn);
		byte[] v1buf = new byte[v1size];
		dataIn.read(v1buf);
		BigInteger v1 = new BigInteger(v1buf);

		int v2size = readLength(dataIn);
		byte[] v2buf = new byte[v2size];
		dataIn.read(v2buf);
		BigInteger v2 = new BigInteger(v2buf);

		RSAKeyParameters param = new RSAKeyParameters(false, v1, v2);
		dataIn.close();
		return param;
	}

	/**
	 * Uses the same two-field layout as getRSAKeyParameters but builds a JCA RSAPublicKeySpec,
	 * which can be passed to a KeyFactory.
	 */
	public static RSAPublicKeySpec getRSAPublicKeySpec(
			ByteArrayInputStream pubKeyStream) throws IOException {
		DataInputStream dataIn = new DataInputStream(pubKeyStream);
		int v1size = readLength(dataIn);
		byte[] v1buf = new byte[v1size];
		dataIn.read(v1buf);
		BigInteger v1 = new BigInteger(v1buf);

		int v2size = readLength(dataIn);
		byte[] v2buf = new byte[v2size];
		dataIn.read(v2buf);
		BigInteger v2 = new BigInteger(v2buf);

		RSAPublicKeySpec param = new RSAPublicKeySpec(v1, v2);
		dataIn.close();
		return param;
	}

	/**
	 * Reads eight values in the writer's order and passes them to the constructor by position. If
	 * the order drifted, the result would be a wrong key with no error raised.
	 */
	public static RSAPrivateCrtKeyParameters getRSAPrivateCrtKeyParameters(
			ByteArrayInputStream priKeyStream) throws IOException {
		DataInputStream dataIn = new DataInputStream(priKeyStream);

		int v1size = readLength(dataIn);
		byte[] v1buf = new byte[v1size];
		dataIn.read(v1buf);
		BigInteger v1 = new BigInteger(v1buf);

		int v2size = readLength(dataIn);
		byte[] v2buf = new byte[v2size];
		dataIn.read(v2buf);
		BigInteger v2 = new BigInteger(v2buf);

		int v3size = readLength(dataIn);
		byte[] v3buf = new byte[v3size];
		dataIn.read(v3buf);
		BigInteger v3 = new BigInteger(v3buf);

		int v4size = readLength(dataIn);
		byte[] v4buf = new byte[v4size];
		dataIn.read(v4buf);
		BigInteger v4 = new BigInteger(v4buf);

		int v5size = readLength(dataIn);
		byte[] v5buf = new byte[v5size];
		dataIn.read(v5buf);
		BigInteger v5 = new BigInteger(v5buf);

		int v6size = readLength(dataIn);
		byte[] v6buf = new byte[v6size];
		dataIn.read(v6buf);
		BigInteger v6 = new BigInteger(v6buf);

		int v7size = readLength(dataIn);
		byte[] v7buf = new byte[v7size];
		dataIn.read(v7buf);
		BigInteger v7 = new BigInteger(v7buf);

		int v8size = readLength(dataIn);
		byte[] v8buf = new byte[v8size];
		dataIn.read(v8buf);
		BigInteger v8 = new BigInteger(v8buf);

		dataIn.close();
		return new RSAPrivateCrtKeyParameters(v1, v2, v3, v4, v5, v6, v7, v8);
	}

	/**
	 * Uses the same eight-field layout as getRSAPrivateCrtKeyParameters, in the argument order the
	 * RSAPrivateCrtKeySpec constructor takes.
	 */
	public static RSAPrivateCrtKeySpec getRSAPrivateCrtKeySpec(
			ByteArrayInputStream priKeyStream) throws IOException {
		DataInputStream dataIn = new DataInputStream(priKeyStream);

		int v1size = readLength(dataIn);
		byte[] v1buf = new byte[v1size];
		dataIn.read(v1buf);
		BigInteger v1 = new BigInteger(v1buf);

		int v2size = readLength(dataIn);
		byte[] v2buf = new byte[v2size];
		dataIn.read(v2buf);
		BigInteger v2 = new BigInteger(v2buf);

		int v3size = readLength(dataIn);
		byte[] v3buf = new byte[v3size];
		dataIn.read(v3buf);
		BigInteger v3 = new BigInteger(v3buf);

		int v4size = readLength(dataIn);
		byte[] v4buf = new byte[v4size];
		dataIn.read(v4buf);
		BigInteger v4 = new BigInteger(v4buf);

		int v5size = readLength(dataIn);
		byte[] v5buf = new byte[v5size];
		dataIn.read(v5buf);
		BigInteger v5 = new BigInteger(v5buf);

		int v6size = readLength(dataIn);
		byte[] v6buf = new byte[v6size];
		dataIn.read(v6buf);
		BigInteger v6 = new BigInteger(v6buf);

		int v7size = readLength(dataIn);
		byte[] v7buf = new byte[v7size];
		dataIn.read(v7buf);
		BigInteger v7 = new BigInteger(v7buf);

		int v8size = readLength(dataIn);
		byte[] v8buf = new byte[v8size];
		dataIn.read(v8buf);
		BigInteger v8 = new BigInteger(v8buf);

		dataIn.close();
		return new RSAPrivateCrtKeySpec(v1, v2, v3, v4, v5, v6, v7, v8);
	}

	/**
	 * Rejects a negative length, or one larger than the bytes still available, with an
	 * IOException, so corrupt input does not lead to a huge allocation. For example, a prefix of
	 * 257 needs at least 257 remaining bytes.
	 */
	private static int readLength(DataInputStream in) throws IOException {
		int len = in.readInt();
		if (len < 0 || len > in.available()) {
			throw new IOException("Invalid length: " + len);
		}
		return len;
	}

	/**
	 * Builds an int from b[0] to b[3] in big-endian order, and b must hold at least four bytes.
	 * Masking each byte with 0xff stops sign extension, so {0x00,0x00,0x01,0x02} gives 258.
	 */
	static int bytes2int(byte[] b) {
		int mask = 0xff;
		int temp = 0;
		int res = 0;
		for (int i = 0; i < 4; i++) {
			res <<= 8;
			temp = b[i] & mask;
			res |= temp;
		}
		return res;
	}

	/**
	 * Inverse of bytes2int, using unsigned shifts of 24, 16, 8 and 0. For example, 258 gives
	 * {0x00,0x00,0x01,0x02}.
	 */
	static byte[] int2bytes(int num) {
		byte[] b = new byte[4];
		for (int i = 0; i < 4; i++) {
			b[i] = (byte) (num >>> (24 - i * 8));
		}
		return b;
	}
}
