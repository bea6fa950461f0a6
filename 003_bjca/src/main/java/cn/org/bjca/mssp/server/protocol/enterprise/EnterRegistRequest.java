/*
 * Plain bean with two string fields, enterprisecode and enterprisename, each with a getter and
 * setter; it extends nothing, so it carries no base request fields.
 */
package cn.org.bjca.mssp.server.protocol.enterprise;

public class EnterRegistRequest {
    private String enterprisecode;
    private String enterprisename;

    public String getEnterprisecode() {
        return enterprisecode;
    }

    public void setEnterprisecode(String enterprisecode) {
        this.enterprisecode = enterprisecode;
    }

    public String getEnterprisename() {
        return enterprisename;
    }

    public void setEnterprisename(String enterprisename) {
        this.enterprisename = enterprisename;
    }
}
