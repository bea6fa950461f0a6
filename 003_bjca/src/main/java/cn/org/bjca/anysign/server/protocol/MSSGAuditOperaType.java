/*
 * Enumerates audit operation kinds for encrypted-package, challenge-code, data and certificate
 * signing steps. Each constant is bound to a Chinese label, and toString returns that label rather
 * than the constant name.
 */
package cn.org.bjca.anysign.server.protocol;

public enum MSSGAuditOperaType {
    SIGN_ENC_PACKAGE("加密包签名2"),
    SIGN_ENC_PACKAGE_DOCU("加密包文档签名2"),
    ADD_CHALLENGE_SIGN_JOB("添加挑战码签名任务2"),
    ADD_CHALLENGE_SIGN_DOCU("添加挑战码签名文档2"),
    CHALLENGE_SIGN_ENC_PACKAGE("挑战码签名2"),
    CHALLENGE_SIGN_ENC_PACKAGE_DOCU("挑战码文档签名2"),
    SIGN_ONCE_CERT("签发事务证书2"),
    ADD_ENC_PACKAGE_SIGN_DATA("添加加密包数据签名任务2"),
    SIGN_ENC_PACKAGE_DATA("加密包数据签名2");

    private String operaType;
    MSSGAuditOperaType(String operaType) {
        this.operaType = operaType;
    }

    @Override
    public String toString() {
        return operaType;
    }
}
