package cn.org.bjca.wsecx.core.impl;

import cn.org.bjca.wsecx.core.asn1.ASN1Encodable;
import cn.org.bjca.wsecx.core.asn1.ASN1EncodableVector;
import cn.org.bjca.wsecx.core.asn1.ASN1Sequence;
import cn.org.bjca.wsecx.core.asn1.AsnIdentifier;
import cn.org.bjca.wsecx.core.asn1.AsnInteger;
import cn.org.bjca.wsecx.core.asn1.AsnValue;
import cn.org.bjca.wsecx.core.asn1.DERObject;
import cn.org.bjca.wsecx.core.asn1.DEROctetString;
import cn.org.bjca.wsecx.core.asn1.DERSequence;

/**
 * Eight-field ASN.1 sequence whose field order is fixed by position.
 */
public class WrappedKeyInfo extends ASN1Encodable {

	private AsnInteger version;

	private AsnIdentifier algorithm;

	private AsnInteger serialNumber;

	private AsnIdentifier issuer;

	private AsnValue notBefore;

	private AsnValue notAfter;

	private AsnValue publicKeyInfo;

	private DEROctetString encryptedKey;

	/**
	 * The fields are read by index 0 to 7. An element of the wrong type throws ClassCastException.
	 */
	private WrappedKeyInfo(ASN1Sequence asn1Sequence) {
		this.version = (AsnInteger) asn1Sequence.getObjectAt(0);
		this.algorithm = (AsnIdentifier) asn1Sequence.getObjectAt(1);
		this.serialNumber = (AsnInteger) asn1Sequence.getObjectAt(2);
		this.issuer = (AsnIdentifier) asn1Sequence.getObjectAt(3);
		this.notBefore = (AsnValue) asn1Sequence.getObjectAt(4);
		this.notAfter = (AsnValue) asn1Sequence.getObjectAt(5);
		this.publicKeyInfo = (AsnValue) asn1Sequence.getObjectAt(6);
		this.encryptedKey = (DEROctetString) asn1Sequence.getObjectAt(7);
	}

	/**
	 * An existing instance is returned as is, and a sequence is parsed. Any other non-null object
	 * throws IllegalArgumentException.
	 */
	public static WrappedKeyInfo getInstance(Object object) {
		if (object instanceof WrappedKeyInfo) {
			return (WrappedKeyInfo) object;
		}
		if (object instanceof ASN1Sequence) {
			return new WrappedKeyInfo((ASN1Sequence) object);
		}
		throw new IllegalArgumentException("Invalid object: "
				+ object.getClass().getName());
	}

	@Override
	public DERObject toASN1Object() {
		// The add order mirrors the constructor's indexes, so encoding a parsed sequence keeps the
		// same layout.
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
