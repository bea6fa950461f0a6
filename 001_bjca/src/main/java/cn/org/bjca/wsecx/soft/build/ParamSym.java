/*
 * Package-private holder, returned by IWSexSymAlg.initParam, for symmetric parameters: disymLen, a
 * digest algorithm name (disymAlg) and a symmetric cipher name (symAlg), defaulting to zero or
 * null until set.
 */
package cn.org.bjca.wsecx.soft.build;

class ParamSym {
    private int disymLen;
    //数字摘要算法
    private String disymAlg;
    //对称加密算法
    private String symAlg;

    public ParamSym() {
    }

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

    public String getSymAlg() {
        return symAlg;
    }

    public void setSymAlg(String symAlg) {
        this.symAlg = symAlg;
    }
}
