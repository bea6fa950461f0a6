/*
 * Holds one public constant, a dotted object identifier string used as a certificate extension
 * key.
 */
package cn.org.bjca.mssp.mssg.client;

public class CertificateExtesions {
    public static final String OID_USER_IDENTITY_CODE = "2.16.840.1.113732.2";
}
