/*
 * Adds no members to CertInfo and only exposes it under the sdk.bean package.
 */
package cn.org.bjca.mssp.sdk.bean;

import cn.org.bjca.mssp.server.protocol.mssg.CertInfo;

public class UserColocationCert extends CertInfo {
}
