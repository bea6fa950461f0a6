/*
 * Checks Android package signatures by opening the package file as a JAR, reading a CMS SignedData
 * block and parsing it with Bouncy Castle. Two groups of public methods share the private helpers.
 * hasCounterSignature and verifySignature use the first .RSA entry, preferring META-INF/CERT.RSA.
 * hasCopyrightSignature and verifyCopyrightSignature use META-INF/ECOPYRIGHT.RSA. The
 * cryptographic check itself is delegated to BJCAWirelessInterface.verifySignedData, which
 * receives the certificate at index 1 of the embedded set and the hash algorithm from
 * ContainerConfig; read and parse errors surface as WSecurityEngineException codes 1200 and 1201.
 */
package cn.org.bjca.wsecx.core.impl;

import android.content.pm.PackageInfo;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1UTCTime;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.WSecXCounterSignerInterface;
import cn.org.bjca.wsecx.outter.res.ContainerConfig;
import org.bouncycastle.util.io.Streams;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class WSecXCounterSignerInterfaceImpl implements WSecXCounterSignerInterface {
    private ContainerConfig config;
    private BJCAWirelessInterface wirelessInterface;

    public WSecXCounterSignerInterfaceImpl(BJCAWirelessInterface wirelessInterface, ContainerConfig config) {
        this.wirelessInterface = wirelessInterface;
        this.config = config;
    }

    /**
     * Only the first SignerInfo is examined. The result is true when its unsigned attributes hold
     * the PKCS#9 counter-signature attribute, whether or not that counter-signature verifies.
     */
    public boolean hasCounterSignature(PackageInfo pi) throws WSecurityEngineException {
        String dir = pi.applicationInfo.sourceDir;

        byte[] sigFile = readSignatureFile(dir);
        SignerInformation signerInfo = parseSignerInfo(sigFile);

        if (signerInfo == null) return false;

        AttributeTable unauthenticatedAttr = signerInfo.getUnsignedAttributes();
        if (unauthenticatedAttr != null) {
            Attribute counterSignatureAttr = unauthenticatedAttr.get(new ASN1ObjectIdentifier("1.2.840.113549.1.9.6"));
            if (counterSignatureAttr != null) return true;
        }

        return false;
    }

    /**
     * Verifies only the first counter-signature of the first signer, against the certificate at
     * index 1 of the embedded set. Returns false when there is no signer, no counter-signature,
     * fewer than two certificates, or no signed attribute with the given OID carrying at least one
     * value.
     */
    public boolean verifySignature(PackageInfo pi) throws WSecurityEngineException {
        String dir = pi.applicationInfo.sourceDir;

        byte[] sigFile = readSignatureFile(dir);
        SignerInformation signerInfo = parseSignerInfo(sigFile);

        if (signerInfo == null) return false;

        Collection cnts = signerInfo.getCounterSignatures().getSigners();
        if (cnts == null || cnts.size() == 0) return false;

        Iterator it = cnts.iterator();
        SignerInformation counterSigInfo = (SignerInformation) it.next();
        if (counterSigInfo == null) return false;

        AttributeTable counterSignedAttrs = counterSigInfo.getSignedAttributes();

        // Encoding the ASN1Set on its own gives the universal SET tag that CMS signs over, instead
        // of the implicit [0] tag it carries inside SignerInfo; these bytes are the data
        // verifySignedData checks against sigblob.
        byte[] sid4SigblobTBS = der(counterSigInfo.toASN1Structure().getAuthenticatedAttributes());

        byte[] sigblob = counterSigInfo.getSignature();
        SignedData content = parseContentInfo(sigFile);

        // The certificate set must hold at least two entries; the one at index 1 supplies the
        // verification key, and index 0 is not used.
        if (content.getCertificates().size() < 2) return false;
        byte[] cert = der(content.getCertificates().getObjectAt(1));

        Attribute aAttribute = counterSignedAttrs.get(new ASN1ObjectIdentifier("1.2.840.113549.1.9.5"));
        if (aAttribute == null) {
            return false;
        } else {
            ASN1Set aAset = aAttribute.getAttrValues();
            if (aAset == null || aAset.size() == 0) return false;
            ASN1UTCTime aSet = (ASN1UTCTime) aAset.getObjectAt(0);

            boolean rsaVerify = wirelessInterface.verifySignedData(cert, sid4SigblobTBS, sigblob, config.getAlgHash(), false);
            return rsaVerify;

        }

    }

    /**
     * Makes two passes over the JAR entries: first a case-insensitive exact match on
     * META-INF/CERT.RSA, then the first entry whose name contains ".RSA" (case-sensitive). Returns
     * null when neither pass finds one. Any error, including a missing or unreadable file, becomes
     * code 1200. The JarFile is closed in finally, and a failure to close is only printed.
     */
    private byte[] readSignatureFile(String sourceDir) throws WSecurityEngineException {
        JarFile zf = null;
        try {
            byte[] content = null;
            zf = new JarFile(new File(sourceDir));
            boolean found = false;
            for (Enumeration e = zf.entries(); e.hasMoreElements(); ) {
                JarEntry entry = (JarEntry) e.nextElement();
                if (!entry.getName().equalsIgnoreCase("META-INF/CERT.RSA")) {
                    continue;
                }
                InputStream is = zf.getInputStream(entry);
                content = Streams.readAll(is);
                is.close();
                found = true;
                break;
            }

            // Not found? Seek some place else.
            if (!found) {
                for (Enumeration e = zf.entries(); e.hasMoreElements(); ) {
                    JarEntry entry = (JarEntry) e.nextElement();
                    if (entry.getName().indexOf(".RSA") == -1) continue;
                    InputStream is = zf.getInputStream(entry);
                    content = Streams.readAll(is);
                    is.close();
                    break;
                }
            }

            return content;
        } catch (Exception e) {
            throw new WSecurityEngineException(1200, e.getMessage());
        } finally {
            try {
                if (zf != null) {
                    zf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up META-INF/ECOPYRIGHT.RSA by exact name and returns null when the entry is absent;
     * hasCopyrightSignature turns that null into 1202. Errors become 1200 and the JarFile is
     * always closed.
     */
    private byte[] readCopyrightSignatureFile(String sourceDir) throws WSecurityEngineException {
        byte[] content = null;
        JarFile zf = null;
        try {
            zf = new JarFile(new File(sourceDir));

            JarEntry entry = (JarEntry) zf.getJarEntry("META-INF/ECOPYRIGHT.RSA");
            if (entry == null) {
                return content;
            } else {
                InputStream is = zf.getInputStream(entry);
                content = Streams.readAll(is);
                is.close();
            }

            return content;
        } catch (Exception e) {
            throw new WSecurityEngineException(1200, e.getMessage());
        } finally {
            try {
                if (zf != null) {
                    zf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the bytes as CMS SignedData and returns the first signer only, or null when there are
     * none. Any exception thrown while parsing becomes code 1200.
     */
    private SignerInformation parseSignerInfo(byte[] signature) throws WSecurityEngineException {
        try {
            CMSSignedData sd = new CMSSignedData(signature);
            Collection ss = sd.getSignerInfos().getSigners();

            if (ss == null || ss.size() == 0) return null;
            Iterator it = ss.iterator();
            SignerInformation signerInfo = (SignerInformation) it.next();
            if (signerInfo == null) return null;

            return signerInfo;
        } catch (Exception e) {
            throw new WSecurityEngineException(1200, e.getMessage());
        }
    }

    /**
     * Parses the same bytes a second time to reach the raw SignedData structure, whose certificate
     * set can be read by index. Only CMSException maps to 1201; other exceptions propagate
     * unchanged.
     */
    private SignedData parseContentInfo(byte[] signature) throws WSecurityEngineException {
        try {
            CMSSignedData sd = new CMSSignedData(signature);
            return SignedData.getInstance(sd.toASN1Structure().getContent());
        } catch (CMSException e) {
            throw new WSecurityEngineException(1201, e.getMessage());
        }
    }

    public void setConfig(ContainerConfig config) {
        this.config = config;
    }

    public ContainerConfig getConfig() {
        return config;
    }

    /**
     * Delegates with the package's source path.
     */
    public WrappedKeyInfo hasCopyrightSignature(PackageInfo pi) throws WSecurityEngineException {
        return hasCopyrightSignature(pi.applicationInfo.sourceDir);
    }

    /**
     * Fails with 1202 when the entry, the first signer or its signed attributes are missing, and
     * with 1203 when the attribute with the given OID is absent. Otherwise the attribute's first
     * value is parsed as a WrappedKeyInfo sequence, and any parse error becomes 1200.
     */
    public WrappedKeyInfo hasCopyrightSignature(String dir) throws WSecurityEngineException {
        byte[] sigFile = readCopyrightSignatureFile(dir);
        if (sigFile == null) throw new WSecurityEngineException(1202, "非版权保护应用");

        SignerInformation signerInfo = parseSignerInfo(sigFile);
        if (signerInfo == null) throw new WSecurityEngineException(1202, "非版权保护应用Copyright");

        AttributeTable authenticatedAttr = signerInfo.getSignedAttributes();
        if (authenticatedAttr == null) throw new WSecurityEngineException(1202, "非版权保护应用getSignedAttributes");

        Attribute signedInfoAttr = authenticatedAttr.get(new ASN1ObjectIdentifier("1.2.156.112562.7.2.1"));
        if (signedInfoAttr == null)
            throw new WSecurityEngineException(1203, "未找到版权保护标识");
        else {
            WrappedKeyInfo wki = null;
            try {
                wki = WrappedKeyInfo.getInstance(ASN1Sequence.getInstance(signedInfoAttr.getAttrValues().getObjectAt(0)));
                return wki;
            } catch (Exception e) {
                e.printStackTrace();
                throw new WSecurityEngineException(1200, e.getMessage());
            }
        }
    }

    /**
     * Checks the primary signer of ECOPYRIGHT.RSA the same way verifySignature checks a
     * counter-signer: the DER of its signed attributes, its signature and the certificate at index
     * 1 go to verifySignedData. Returns false without verifying when there is no signer, there are
     * fewer than two certificates, or the custom attribute is absent or has no value.
     */
    public boolean verifyCopyrightSignature(PackageInfo pi) throws WSecurityEngineException {
        String dir = pi.applicationInfo.sourceDir;
        byte[] sigFile = readCopyrightSignatureFile(dir);
        SignerInformation signerInfo = parseSignerInfo(sigFile);

        if (signerInfo == null) return false;

        AttributeTable signedAttributes = signerInfo.getSignedAttributes();
        byte[] sid4SigblobTBS = der(signerInfo.toASN1Structure().getAuthenticatedAttributes());
        byte[] sigblob = signerInfo.getSignature();
        SignedData content = parseContentInfo(sigFile);
        if (content.getCertificates().size() < 2) return false;
        byte[] cert = der(content.getCertificates().getObjectAt(1));

        Attribute aAttribute = signedAttributes.get(new ASN1ObjectIdentifier("1.2.156.112562.7.2.1"));
        if (aAttribute == null)
            return false;
        else {
            ASN1Set aAset = aAttribute.getAttrValues();
            if (aAset == null || aAset.size() == 0) return false;
            // Encoding the first value means an unencodable value fails with 1200 before
            // verification.
            der(aAset.getObjectAt(0));

            boolean rsaVerify = wirelessInterface.verifySignedData(cert, sid4SigblobTBS, sigblob, config.getAlgHash(), false);
            return rsaVerify;
        }
    }

    /**
     * Re-encodes any ASN.1 object in DER, so the bytes are canonical whatever encoding they were
     * parsed from; an IOException becomes code 1200.
     */
    private static byte[] der(ASN1Encodable obj) throws WSecurityEngineException {
        try {
            return obj.toASN1Primitive().getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new WSecurityEngineException(1200, e.getMessage());
        }
    }
}
