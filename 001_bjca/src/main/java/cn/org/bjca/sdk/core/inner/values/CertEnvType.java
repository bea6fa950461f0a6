/*
 * Passed to initCertEnvType to choose one of two certificate environments.
 */
package cn.org.bjca.sdk.core.inner.values;

/**
 * 证书环境：医生(DOCTOR)、大众(MASS)
 */
public enum CertEnvType {
    DOCTOR, MASS
}
