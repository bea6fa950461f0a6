package cn.org.bjca.anysign.server.protocol.mssg;

/**
 * Same fields as GetSignJobResponse, state and document list, under its own type.
 */
public class ChallengeSignJobResponse extends GetSignJobResponse {
}
