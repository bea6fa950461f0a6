/*
 * Describes one key and its certificate: the id, algorithm, length, the certificate's DN, the
 * expiry, the certificate text itself and its extension entries as name-value pairs.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.HashMap;
import java.util.Map;

/**
 * 密钥对象信息
 */
public class KeyDetail {

    /** 密钥Id */
    private String keyId;

    /** 密钥算法 */
    private String keyAlgo;

    /** 密钥长度 */
    private int keyLength;

    /** cert证书中的DN值 */
    private String certDN;

    /** 证书有效期至 */
    private long expiryDate;

    /** 用户证书 */
    private String cert;

    /** 用户证书扩展项 */
    private Map<String,String> certExt = new HashMap<>();

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getKeyAlgo() {
        return keyAlgo;
    }

    public void setKeyAlgo(String keyAlgo) {
        this.keyAlgo = keyAlgo;
    }

    public int getKeyLength() {
        return keyLength;
    }

    public void setKeyLength(int keyLength) {
        this.keyLength = keyLength;
    }

    public String getCertDN() {
        return certDN;
    }

    public void setCertDN(String certDN) {
        this.certDN = certDN;
    }

    /**
     * Returns 0 when setExpiryDate was never called, because the field is a primitive long; the
     * unit is whatever the caller stored.
     */
    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    /**
     * Returns the map object itself, not a copy, so changes made by the caller show up here; it
     * starts as an empty HashMap, not null.
     */
    public Map<String, String> getCertExt() {
        return certExt;
    }

    public void setCertExt(Map<String, String> certExt) {
        this.certExt = certExt;
    }
}
