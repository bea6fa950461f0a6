/*
 * Four message-state strings, each value spelled the same as its constant name.
 */
package cn.org.bjca.mssp.server.protocol.mq;

public interface ConstMessageStatus {
	String NEW = "NEW";
	String NOTIFY = "NOTIFY";
	String FINISH = "FINISH";
	String ERROR = "ERROR";
}
