/*
 * Certificate result that reuses ResultBean's fields, constructors and toJson unchanged.
 */
package cn.org.bjca.sdk.core.bean;

/**
 * 证书操作返回结果
 */
public class CertResultBean extends ResultBean {

    public CertResultBean() {
    }

    public CertResultBean(String status, String message) {
        super(status, message);
    }
}
