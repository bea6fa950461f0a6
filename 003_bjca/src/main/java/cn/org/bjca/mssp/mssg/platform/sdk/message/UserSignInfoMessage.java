/*
 * Serializable message type with no fields of its own, declaring only its serial version.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;

public class UserSignInfoMessage implements Serializable {

	private static final long serialVersionUID = 1L;
}
