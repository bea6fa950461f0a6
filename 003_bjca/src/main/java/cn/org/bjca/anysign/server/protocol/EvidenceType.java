/*
 * Enumerates evidence kinds, each holding the string its toString returns, so PHOTO prints
 * "PHOTO".
 */
package cn.org.bjca.anysign.server.protocol;

public enum EvidenceType {
    PHOTO("PHOTO");

    private String evidenceType;
    EvidenceType(String evidenceType) {
        this.evidenceType = evidenceType;
    }

    @Override
    public String toString() {
        return evidenceType;
    }
}
