/*
 * Plain holder for one container key record, serialised by CertKeyBuild.
 */
package cn.org.bjca.wsecx.soft.bean;

/**
 * 容器中的一条密钥记录
 */
public class CertKey {
    /** 1:RSA1024 2:SM2 3:RSA2048 */
    private int certType;
    /** 1:加密 2:签名 */
    private int keyUse;
    /** 经PIN加密的私钥 */
    private byte[] priKey;
    /**
     * May be null; CertKeyBuild writes a null as length -1.
     */
    private byte[] pubKey;
    /**
     * Certificate bytes. An empty array and null remain distinct after encoding.
     */
    private byte[] cert;

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public int getKeyUse() {
        return keyUse;
    }

    public void setKeyUse(int keyUse) {
        this.keyUse = keyUse;
    }

    public byte[] getPriKey() {
        return priKey;
    }

    public void setPriKey(byte[] priKey) {
        // Setters keep the caller's array reference without copying it.
        this.priKey = priKey;
    }

    public byte[] getPubKey() {
        return pubKey;
    }

    public void setPubKey(byte[] pubKey) {
        this.pubKey = pubKey;
    }

    public byte[] getCert() {
        return cert;
    }

    public void setCert(byte[] cert) {
        this.cert = cert;
    }
}
