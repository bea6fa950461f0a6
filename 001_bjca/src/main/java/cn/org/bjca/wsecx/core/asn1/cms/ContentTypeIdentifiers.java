package cn.org.bjca.wsecx.core.asn1.cms;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * PKCS#7 与 GM/T 0010 的内容类型
 */
public interface ContentTypeIdentifiers {

    ASN1ObjectIdentifier SIGNED_DATA = new ASN1ObjectIdentifier("1.2.840.113549.1.7.2");

    ASN1ObjectIdentifier ENVELOPED_DATA = new ASN1ObjectIdentifier("1.2.840.113549.1.7.3");

    ASN1ObjectIdentifier SM2_SIGNED_DATA = new ASN1ObjectIdentifier("1.2.156.10197.6.1.4.2.2");

    ASN1ObjectIdentifier SM2_ENVELOPED_DATA = new ASN1ObjectIdentifier("1.2.156.10197.6.1.4.2.3");
}
