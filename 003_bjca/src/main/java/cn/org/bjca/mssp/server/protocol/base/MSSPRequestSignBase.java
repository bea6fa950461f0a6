/*
 * Request base that adds the strings signature, signerSN and signAlgo to MSSPRequestBase;
 * AddUserRequest, GetUsersRequest, UpdateUserRequest, RequestDeviceCertRequest and
 * MSSPRequestWithSignBase extend it directly.
 */
package cn.org.bjca.mssp.server.protocol.base;

public class MSSPRequestSignBase extends MSSPRequestBase {
    /**
     * Stored as given; this class neither produces nor checks the signature.
     */
    private String signature;
    private String signerSN;
    private String signAlgo;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignerSN() {
        return signerSN;
    }

    public void setSignerSN(String signerSN) {
        this.signerSN = signerSN;
    }

    public String getSignAlgo() {
        return signAlgo;
    }

    public void setSignAlgo(String signAlgo) {
        this.signAlgo = signAlgo;
    }
}
