/*
 * Server environments that GlobalValue holds and ComUrl turns into service URLs.
 */
package cn.org.bjca.sdk.core.values;

/**
 * 服务环境
 */
public enum EnvType {
    PUBLIC, INTEGRATE, TEST_DOMAIN, TEST, DEV_DOMAIN, DEV
}
