/*
 * Mutable holder for an SM2 key pair. The setters store the given arrays themselves and the
 * getters return them, so callers share the same buffers.
 */
package cn.org.bjca.wsecx.soft.crypto.sm2;

/**
 * SM2密钥对：公钥为X||Y共64字节，私钥32字节
 */
public class Sm2KeyPair {

    private byte[] publicKey;

    private byte[] privateKey;

    public byte[] getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(byte[] publicKey) {
        this.publicKey = publicKey;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(byte[] privateKey) {
        this.privateKey = privateKey;
    }
}
