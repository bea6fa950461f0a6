/*
 * Reuses the business package's SignDataJobRequestTBS unchanged under this package's name.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class SignDataJobRequestTBS extends cn.org.bjca.mssp.server.protocol.business.SignDataJobRequestTBS {
}
