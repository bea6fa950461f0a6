/*
 * Enumerates signature algorithms, each mapped to the algorithm name string that toString returns.
 */
package cn.org.bjca.anysign.server.protocol;

public enum SignAlgoType {
    SHA1_WITH_RSA("SHA1withRSA"),
    SHA256_WITH_RSA("SHA256withRSA"),
    SM3_WITH_SM2("SM3withSM2");

    private String signAlgoType;
    SignAlgoType(String signAlgoType) {
        this.signAlgoType = signAlgoType;
    }

    /**
     * toString gives "SM3withSM2", but valueOf("SM3withSM2") throws; valueOf needs SM3_WITH_SM2.
     */
    @Override
    public String toString() {
        return signAlgoType;
    }
}
