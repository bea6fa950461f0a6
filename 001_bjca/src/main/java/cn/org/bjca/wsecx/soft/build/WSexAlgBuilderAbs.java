/*
 * Shared base providing random bytes and inspection of DER certificate bytes. Every certificate
 * query first runs parseCert, which turns any parsing failure into WSecurityEngineException 1014.
 * getCertInfo then picks one field by a CertInfo code, and getExtCertInfo unwraps one extension
 * value.
 */
package cn.org.bjca.wsecx.soft.build;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;

import cn.org.bjca.wsecx.interfaces.BJCAWirelessInfo.CertInfo;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 随机数与证书解析的公共实现
 */
public abstract class WSexAlgBuilderAbs implements IWSexAlgBuilder {

	/**
	 * Order matters: an issuer or subject code minus the first code of its range indexes this
	 * array. The CertInfo constants must therefore run consecutively as C, O, OU, ST, CN, L,
	 * email; for example, the first code plus 4 selects CN.
	 */
	private static final ASN1ObjectIdentifier[] NAME_FIELDS = {BCStyle.C, BCStyle.O, BCStyle.OU, BCStyle.ST,
			BCStyle.CN, BCStyle.L, BCStyle.EmailAddress};

	@Override
	public byte[] genRandomNum(int length) {
		// A negative length throws NegativeArraySizeException, and zero gives an empty array.
		byte[] random = new byte[length];
		new SecureRandom().nextBytes(random);
		return random;
	}

	@Override
	public boolean isCertSupported(byte[] cert) {
		try {
			// Support here means only that the bytes parse as an X.509 certificate structure.
			parseCert(cert);
			return true;
		} catch (WSecurityEngineException e) {
			return false;
		}
	}

	@Override
	public Object getCertInfo(byte[] cert, byte infoType) throws WSecurityEngineException {
		Certificate c = parseCert(cert);
		try {
			switch (infoType) {
			case CertInfo.BCA_GET_CERT_VERSION:
				// BouncyCastle reports the encoded version plus one, so a v3 certificate gives
				// "3".
				return String.valueOf(c.getVersionNumber());
			case CertInfo.BCA_GET_CERT_SERIAL:
				// Lowercase hex without leading zeros, so serial 255 gives "ff".
				return c.getSerialNumber().getValue().toString(16);
			case CertInfo.BCA_GET_CERT_SIGNALG:
				return c.getSignatureAlgorithm().getAlgorithm().getId();
			case CertInfo.BCA_GET_CERT_START_TIME:
				return formatTime(c.getStartDate().getDate());
			case CertInfo.BCA_GET_CERT_END_TIME:
				return formatTime(c.getEndDate().getDate());
			case CertInfo.BCA_GET_CERT_DER_PUBLIC_KEY:
				// This case returns bytes while the others return strings, hence the Object return
				// type.
				return c.getSubjectPublicKeyInfo().getEncoded("DER");
			case CertInfo.BCA_GET_CERT_DER_PUBLIC_KEY_LEN:
				// Byte length of the DER public key info, as a decimal string.
				return String.valueOf(c.getSubjectPublicKeyInfo().getEncoded("DER").length);
			case CertInfo.BCA_GET_CERT_SUBJECT_DN:
				return c.getSubject().toString();
			case CertInfo.BCA_GET_CERT_SUBJECT_UID:
				// An absent attribute gives an empty string, not null.
				return nameField(c.getSubject(), BCStyle.UID);
			default:
				if (infoType >= CertInfo.BCA_GET_CERT_ISSUER_COUNTRY && infoType <= CertInfo.BCA_GET_CERT_ISSUER_EMAIL) {
					return nameField(c.getIssuer(), NAME_FIELDS[infoType - CertInfo.BCA_GET_CERT_ISSUER_COUNTRY]);
				}
				if (infoType >= CertInfo.BCA_GET_CERT_SUBJECT_COUNTRY && infoType <= CertInfo.BCA_GET_CERT_SUBJECT_EMAIL) {
					return nameField(c.getSubject(), NAME_FIELDS[infoType - CertInfo.BCA_GET_CERT_SUBJECT_COUNTRY]);
				}
				throw new WSecurityEngineException(1020, "没有匹配的证书信息类型:" + infoType);
			}
		} catch (IOException e) {
			// Encoding failures in the public key cases map to 1014, as parse errors do.
			throw new WSecurityEngineException(1014, e);
		}
	}

	@Override
	public byte[] getExtCertInfo(byte[] cert, String oid) throws WSecurityEngineException {
		Extensions extensions = parseCert(cert).getTBSCertificate().getExtensions();
		if (extensions == null) return null;
		// A malformed OID string throws IllegalArgumentException from this constructor rather than
		// returning null.
		Extension extension = extensions.getExtension(new ASN1ObjectIdentifier(oid));
		if (extension == null) return null;
		byte[] value = extension.getExtnValue().getOctets();
		try {
			ASN1Primitive inner = ASN1Primitive.fromByteArray(value);
			// Values are unwrapped one level: a string type gives its UTF-8 bytes, an OCTET STRING
			// gives its contents, and any other DER type gives the raw value.
			if (inner instanceof ASN1String) {
				return ((ASN1String) inner).getString().getBytes("UTF-8");
			}
			if (inner instanceof ASN1OctetString) {
				return ((ASN1OctetString) inner).getOctets();
			}
		} catch (IOException e) {
			// 扩展值不是DER编码时返回原始内容
		}
		return value;
	}

	private static Certificate parseCert(byte[] cert) throws WSecurityEngineException {
		try {
			// Catches every exception type, so callers see only code 1014.
			return Certificate.getInstance(ASN1Primitive.fromByteArray(cert));
		} catch (Exception e) {
			throw new WSecurityEngineException(1014, "证书格式不正确");
		}
	}

	private static String nameField(X500Name name, ASN1ObjectIdentifier field) {
		RDN[] rdns = name.getRDNs(field);
		if (rdns.length == 0) return "";
		// Only the first matching RDN and its first value are used.
		ASN1Encodable value = rdns[0].getFirst().getValue();
		return value instanceof ASN1String ? ((ASN1String) value).getString() : value.toString();
	}

	private static String formatTime(Date date) {
		// Uses the default time zone. A new formatter per call avoids sharing a SimpleDateFormat,
		// which is not thread-safe.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(date);
	}
}
