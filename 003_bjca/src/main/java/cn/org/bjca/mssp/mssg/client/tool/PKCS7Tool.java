/*
 * Builds and reads PKCS#7 data: encoderRSAP7 wraps a base64 signature and certificate around plain
 * bytes, and the other methods read content, certificate or signature from a parsed message. One
 * parsed verifier is cached in static fields shared by all callers and threads, and the reading
 * methods reuse it while the same bytes keep coming in. Failures surface as plain Exceptions whose
 * message carries the base code plus an offset, such as 700002 for an empty certificate.
 */
package cn.org.bjca.mssp.mssg.client.tool;

import org.bouncycastle.util.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

public class PKCS7Tool
{
  private static int errorCode = 700000;
  private static PKCS7Verifyer p7Verify = null;
  // bytes the cached verifier was built from
  private static byte[] p7Bytes = null;

  /**
   * Synchronized on the class so the check and both field writes happen together. The verifier is
   * rebuilt when none is cached, or when non-empty bytes differ in content from those it was built
   * from.
   */
  private static synchronized PKCS7Verifyer initPKCS7Verifyer(byte[] pkcs7) throws Exception
  {
    if ((null == p7Verify)
        || ((null != pkcs7) && (pkcs7.length != 0) && !Arrays.equals(pkcs7, p7Bytes)))
    {
      if ((null == pkcs7) || (pkcs7.length == 0)) {
        throw new Exception("initPKCS7Verifyer p7 is empty,errorCode = " + errorCode);
      }
      p7Verify = new PKCS7Verifyer(pkcs7);
      // A copy is kept so that a caller changing its array afterwards cannot make later
      // comparisons match stale content.
      p7Bytes = pkcs7.clone();
    }
    return p7Verify;
  }

  public static byte[] encoderRSAP7(byte[] plain, String cert, String signData) throws Exception
  {
    if ((null == cert) || (cert.length() == 0)) {
      throw new Exception("cert is empty,errorCode= " + (errorCode + 2));
    }
    if ((null == signData) || (signData.length() == 0)) {
      throw new Exception("signData is empty,errorCode= " + (errorCode + 3));
    }
    // Both strings must be base64. The certificate bytes are then parsed as X.509, which throws
    // CertificateException if they are not a certificate.
    byte[] sig = Base64.decode(signData);
    byte[] bsCert = Base64.decode(cert);
    byte[] enc = new byte[0];
    X509Certificate signCert = null;
    CertificateFactory cf = CertificateFactory.getInstance("X.509");
    signCert = (X509Certificate)cf.generateCertificate(new ByteArrayInputStream(bsCert));

    // The digest name passed to the encoder is fixed to SHA1, whatever the certificate holds.
    NewPKCS7Encoder p7e = new NewPKCS7Encoder(signCert, sig, "SHA1");
  
      enc = p7e.getEncoded(plain);
   
    return enc;
  }

  public static boolean verifyP7(byte[] pkcs7) throws Exception
  {
    if ((null == pkcs7) || (pkcs7.length == 0)) {
      throw new Exception("p7 is empty,errorCode= " + (errorCode + 11));
    }
    boolean rv = false;
    // A fresh verifier is fed the content read from the cached one, which was just built from or
    // matched to these same bytes.
    PKCS7Verifyer p7v = new PKCS7Verifyer(pkcs7);
    byte[] data = initPKCS7Verifyer(pkcs7).getContentData();
    if ((null == data) || (data.length == 0)) {
      throw new Exception("ContentData is empty,errorCode= " + (errorCode + 12));
    }
    p7v.update(data, 0, data.length);
    rv = p7v.verify();
    return rv;
  }

  public static byte[] getP1Plain(byte[] pkcs7) throws Exception
  {
    return initPKCS7Verifyer(pkcs7).getContentData();
  }

  public static Certificate getP1Cert(byte[] pkcs7) throws Exception
  {
    Certificate[] certs = initPKCS7Verifyer(pkcs7).getCertificates();
    if ((null == certs) || (certs.length == 0)) {
      throw new Exception("certs[] is empty,errorCode= " + (errorCode + 12));
    }
    // Only the first certificate in the message is returned.
    return certs[0];
  }

  public static byte[] getP1SignData(byte[] pkcs7) throws Exception
  {
    return initPKCS7Verifyer(pkcs7).getEncryptedDigest();
  }
}
