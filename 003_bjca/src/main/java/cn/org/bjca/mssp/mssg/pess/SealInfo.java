package cn.org.bjca.mssp.mssg.pess;

import java.io.Serializable;

/**
 * Serializable type holding nothing but its fixed version UID.
 */
public class SealInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
