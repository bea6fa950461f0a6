/*
 * Holds an ASN.1 record of eight fields (version, algorithm, serial number, issuer, two validity
 * bounds, public key info and an encrypted key octet string) and converts it between a parsed
 * sequence and a DER sequence. getInstance parses by position, and toASN1Primitive writes the
 * fields back in the same order, so encoding a parsed record keeps its layout.
 */
package cn.org.bjca.wsecx.core.impl;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class WrappedKeyInfo extends ASN1Object {

	private ASN1Integer version;

	private ASN1ObjectIdentifier algorithm;

	private ASN1Integer serialNumber;

	private ASN1ObjectIdentifier issuer;

	private ASN1Encodable notBefore;

	private ASN1Encodable notAfter;

	private ASN1Encodable publicKeyInfo;

	private DEROctetString encryptedKey;

	/**
	 * Reads strictly by index 0 to 7; an element of the wrong type fails with ClassCastException,
	 * and elements past index 7 are ignored and not written back.
	 */
	private WrappedKeyInfo(ASN1Sequence asn1Sequence) {
		this.version = (ASN1Integer) asn1Sequence.getObjectAt(0);
		this.algorithm = (ASN1ObjectIdentifier) asn1Sequence.getObjectAt(1);
		this.serialNumber = (ASN1Integer) asn1Sequence.getObjectAt(2);
		this.issuer = (ASN1ObjectIdentifier) asn1Sequence.getObjectAt(3);
		this.notBefore = asn1Sequence.getObjectAt(4);
		this.notAfter = asn1Sequence.getObjectAt(5);
		this.publicKeyInfo = asn1Sequence.getObjectAt(6);
		this.encryptedKey = (DEROctetString) asn1Sequence.getObjectAt(7);
	}

	public static WrappedKeyInfo getInstance(Object object) {
		if (object instanceof WrappedKeyInfo) {
			return (WrappedKeyInfo) object;
		}
		if (object instanceof ASN1Sequence) {
			return new WrappedKeyInfo((ASN1Sequence) object);
		}
		// A null argument fails at getClass with NullPointerException instead of this message.
		throw new IllegalArgumentException("Invalid object: "
				+ object.getClass().getName());
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		ASN1EncodableVector vector = new ASN1EncodableVector();
		vector.add(this.version);
		vector.add(this.algorithm);
		vector.add(this.serialNumber);
		vector.add(this.issuer);
		vector.add(this.notBefore);
		vector.add(this.notAfter);
		vector.add(this.publicKeyInfo);
		vector.add(this.encryptedKey);
		return new DERSequence(vector);
	}

}
