/*
 * Parameter bean carrying the enterprise code, stamp template number, algorithm name and document
 * hash, all as strings.
 */
package cn.org.bjca.mssp.mssg.pess;

/**
 * 参数对象
 */
public class SignRequest {

    private String entCode;
    private String stampTemplateNum;
    private String algo;
    /**
     * Held as a String; this class neither computes nor checks the hash, so callers must supply it
     * already in the form the receiver expects.
     */
    private String docHash;

    public String getAlgo() {
        return algo;
    }

    public void setAlgo(String algo) {
        this.algo = algo;
    }

    public String getDocHash() {
        return docHash;
    }

    public void setDocHash(String docHash) {
        this.docHash = docHash;
    }

    public String getEntCode() {
        return entCode;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public String getStampTemplateNum() {
        return stampTemplateNum;
    }

    public void setStampTemplateNum(String stampTemplateNum) {
        this.stampTemplateNum = stampTemplateNum;
    }

}
