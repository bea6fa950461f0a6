/*
 * Static helpers that decode a Base64 certificate string into an X509Certificate through the MSSP
 * provider and read values from it. They return the subject's UID attribute, a raw extension
 * value, or a CertBean filled with validity dates, DNs, a hex serial, the signature algorithm and
 * the common name. Every public method starts with readBytesToX509Certificate, so an empty or
 * unparsable input surfaces as its exception.
 */
package cn.org.bjca.mssp.mssg.client;

import cn.org.bjca.mssp.mssg.platform.bean.CertBean;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jce.PrincipalUtil;
import org.bouncycastle.jce.X509Principal;
import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;
import cn.org.bjca.mssp.util.EncodeUtil;
import cn.org.bjca.mssp.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CertificateUtil {
	static {
		// Runs once when the class loads, before any method here, so the provider is registered by
		// the time readBytesToX509Certificate asks CertificateFactory for the provider named MSSP.
		Security.addProvider(new MSSPProvider());
	}

	public static String getMSSPID(String scert) throws Exception {
		X509Certificate cert = readBytesToX509Certificate(scert);
		X509Principal dn = PrincipalUtil.getSubjectX509Principal(cert);
		// 取主题中的UID
		Vector v = dn.getValues(new ASN1ObjectIdentifier("0.9.2342.19200300.100.1.1"));
		// A subject without a UID gives null; when there are several, only the first is returned.
		if (v.size() < 1) {
			return null;
		}
		return v.get(0).toString();
	}

	public static X509Certificate readBytesToX509Certificate(String scert) throws Exception {
		if (StringUtil.isEmpty(scert)) {
			throw new Exception("certificate is empty");
		}

		byte[] bsCert = EncodeUtil.base64Decode(scert);

		X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509", "MSSP")
				.generateCertificate(new ByteArrayInputStream(bsCert));
		if (cert == null) {
			throw new Exception("certificate convert error");
		}

		return cert;
	}

	public static String getCertExtValue(String scert, String oid) throws Exception {
		X509Certificate cert = readBytesToX509Certificate(scert);
		byte[] extBty = cert.getExtensionValue(oid);
		if (extBty == null) {
			return "";
		}
		// getExtensionValue returns the DER octet-string wrapper. The first two characters of its
		// UTF-8 reading are cut, and a leading "#0c" costs four more, so a two-character prefix
		// followed by "#0cabc" ends as "bc".
		String octetStr = new String(extBty, "UTF-8").substring(2);
		if (octetStr.startsWith("#0c")) {
			octetStr = octetStr.substring(4);
		}

		return octetStr;
	}

	public static String getCertExtValueWithoutSpecialChar(String scert, String oid) throws Exception {
		String octetStr = getCertExtValue(scert, oid);
		// Keeps only characters in the range from a space through U+9FA5. For example, a control
		// character before "abc" is removed, leaving "abc".
		octetStr = octetStr.replaceAll("[^ -\u9fa5]", "");
		return octetStr;
	}

	private static String getKeyWord(String reg, String res) {
		String keyWord = "";
		Matcher matcher = Pattern.compile(reg, Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.UNICODE_CASE).matcher(res);
		// The loop keeps the last match, so with two CN entries the later one wins; "CN=Test,
		// O=Org" yields "Test". "O=Org, CN=Test" has no comma after the CN, so the fallback
		// matches "CN=Test" to the end of the text and strips the prefix.
		while (matcher.find()) {
			keyWord = matcher.group(1);
		}
		if ("".equals(keyWord)) {
			reg = "cn=.*";
			matcher = Pattern.compile(reg, Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.UNICODE_CASE).matcher(res);
			while (matcher.find()) {
				keyWord = matcher.group();
			}
			if (keyWord != null) {
				keyWord = keyWord.replaceAll("CN=", "").replaceAll("cn=", "");
			}
		}
		return keyWord;
	}

	public static CertBean getCertInfo(String certs) throws Exception {
		String cnRegex = "cn=(.*?),";
		X509Certificate cert = readBytesToX509Certificate(certs);
		CertBean bean = new CertBean();
		bean.setBeginTime(cert.getNotBefore());
		bean.setEndTime(cert.getNotAfter());
		bean.setCertDN(cert.getSubjectDN().getName());
		bean.setSerialNumber(cert.getSerialNumber().toString(16).toUpperCase());
		bean.setIssuerDN(cert.getIssuerDN().getName());
		bean.setSigAlgName(cert.getSigAlgName());

		String dnName = cert.getSubjectDN().getName();
		// 解析证书主题，获取CN
		String commonName = getKeyWord(cnRegex, dnName);
		bean.setCertCN(commonName);
		return bean;
	}
}
