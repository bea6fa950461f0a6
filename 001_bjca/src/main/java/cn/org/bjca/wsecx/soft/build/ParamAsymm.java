/*
 * Plain holder for asymmetric parameters, set and read only through its getter and setter pairs:
 * disymLen, disymAlg and the one-way hash algorithm applied before a key is derived.
 */
package cn.org.bjca.wsecx.soft.build;

public class ParamAsymm {

    private int disymLen;
    private String disymAlg;
    //衍生密钥前单向加密算法
    private String DisymHashAlg;

    public int getDisymLen() {
        return disymLen;
    }

    public void setDisymLen(int disymLen) {
        this.disymLen = disymLen;
    }

    public String getDisymAlg() {
        return disymAlg;
    }

    public void setDisymAlg(String disymAlg) {
        this.disymAlg = disymAlg;
    }

    public String getDisymHashAlg() {
        return DisymHashAlg;
    }

    public void setDisymHashAlg(String disymHashAlg) {
        DisymHashAlg = disymHashAlg;
    }


}
