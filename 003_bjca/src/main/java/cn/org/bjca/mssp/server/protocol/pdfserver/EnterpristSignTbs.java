/*
 * Plain holder of six string fields that serves as the payload of EnterpristSignRequest: data with
 * its dataType and algo, plus the enterpristId, appId and mssgId values. Each accessor reads or
 * writes its field directly.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

public class EnterpristSignTbs {

    /**
     * Nothing here validates or defaults a field, so each one is null until its setter runs, and
     * empty or null strings are stored as given.
     */
    private String data;

    private String dataType;

    private String algo;

    private String enterpristId;

    private String appId;

    private String mssgId;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getAlgo() {
        return algo;
    }

    public void setAlgo(String algo) {
        this.algo = algo;
    }

    public String getEnterpristId() {
        return enterpristId;
    }

    public void setEnterpristId(String enterpristId) {
        this.enterpristId = enterpristId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMssgId() {
        return mssgId;
    }

    public void setMssgId(String mssgId) {
        this.mssgId = mssgId;
    }
}
