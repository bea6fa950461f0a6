/*
 * Declares an empty Serializable type whose only member fixes its serialization version at 1.
 */
package cn.org.bjca.mssp.mssg.client;

import java.io.Serializable;

public class OneCertSignDataResponse implements Serializable {

	private static final long serialVersionUID = 1L;
}
