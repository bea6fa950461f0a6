package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;

/**
 * Serializable type with no fields beyond its fixed version UID.
 */
public class AnysignSigner implements Serializable {

	private static final long serialVersionUID = 1L;
}
