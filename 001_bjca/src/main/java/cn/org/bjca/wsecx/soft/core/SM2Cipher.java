/*
 * Holds an SM2 ciphertext made of point coordinates x and y, a hash and the encrypted bytes. The
 * object is filled from a four-element ASN.1 sequence and can be written back as a DER sequence or
 * as a flat byte array.
 */
package cn.org.bjca.wsecx.soft.core;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.util.BigIntegers;
import cn.org.bjca.wsecx.outter.util.Arrays;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * SM2加密算法
 */
public class SM2Cipher extends ASN1Object {

	/**
	 * x and y are the point coordinates, which toByteArray writes after the 0x04 prefix.
	 */
	private BigInteger x;
	private BigInteger y;
	private byte[] hash;
	private byte[] encrypted;

	public BigInteger getX() {
		return x;
	}

	public BigInteger getY() {
		return y;
	}

	public SM2Cipher(byte[] cipher) {

	}

	/**
	 * Expects exactly four elements in the order x, y, hash, encrypted. getPositiveValue reads
	 * each integer as unsigned.
	 */
	public SM2Cipher(ASN1Sequence seq) {
		if (seq.size() != 4) {
			throw new IllegalArgumentException("Bad sequence size: "
					+ seq.size());
		}

		Enumeration e = seq.getObjects();

		this.x = ASN1Integer.getInstance(e.nextElement()).getPositiveValue();

		this.y = ASN1Integer.getInstance(e.nextElement()).getPositiveValue();

		this.hash = ASN1OctetString.getInstance(e.nextElement())
				.getOctets();

		this.encrypted = ASN1OctetString.getInstance(
				e.nextElement()).getOctets();
	}

	/**
	 * Writes the four elements in the same order the sequence constructor reads them, so parsing
	 * and encoding round-trip.
	 */
	@Override
	public ASN1Primitive toASN1Primitive() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(new ASN1Integer(getX()));
		v.add(new ASN1Integer(getY()));
		v.add(new DEROctetString(hash));
		v.add(new DEROctetString(encrypted));
		return new DERSequence(v);
	}

	/**
	 * The raw form is 0x04, X, Y, ciphertext, then hash, so hash and ciphertext swap places
	 * compared with the DER form. X and Y are written as unsigned 32-byte values.
	 */
	public byte[] toByteArray() {
		// Left-pads each coordinate with zeros to 32 bytes. The result is 65 bytes plus the
		// ciphertext and hash lengths, so a 16-byte ciphertext with a 32-byte hash gives 113
		// bytes.
		return Arrays.byteArrayConcat(new byte[] { 0x04 }, BigIntegers.asUnsignedByteArray(32, getX()),
				BigIntegers.asUnsignedByteArray(32, getY()), encrypted, hash);
	}

}
