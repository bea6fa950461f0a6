package cn.org.bjca.mssp.mssg.asms.bean;

import java.io.Serializable;

/**
 * Serializable request base with no fields beyond its fixed version UID.
 */
public class AsmsMssgBaseRequest implements Serializable {

	private static final long serialVersionUID = 1L;
}
