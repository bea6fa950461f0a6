/*
 * Holds a signing job's status string together with the signed file bytes, and defines the known
 * status values as string constants. The constructor sets both fields, and setters can replace
 * them later. The byte array is stored and returned as given, without copying, so the caller and
 * this object share the same array.
 */
package cn.org.bjca.mssp.sdk;

/**
 * 查询文档结果类
 * 
 */
public class JobStatus {
	/** 待发送给用户 */
	public static final String DOCUMENT_TO_BE_SEND = "TO_BE_SEND";
	/** 待算hash */
	public static final String DOCUMENT_WAITING_TO_BE_HASH = "TO_BE_HASH";
	/** 等待签章设置 */
	public static final String DOCUMENT_WAITING_TO_BE_SETTING = "TO_BE_SETTING";
	/** 等待用户注册 */
	public static final String DOCUMENT_WAIT_USER_REG = "WAIT_USER_REG";
	/** 等待通知用户签署 */
	public static final String DOCUMENT_WAIT_NOTIFY_USER_SIGN = "WAIT_NOTIFY_USER_SIGN";
	/** 等待用户签署 */
	public static final String DOCUMENT_WAIT_USER_SIGN = "WAIT_USER_SIGN";
	public static final String DOCUMENT_REJECTED = "REJECTED";
	/** 签章完成 */
	public static final String DOCUMENT_SIGN_FINISH = "SIGN_FINISH";
	public static final String DOCUMENT_TIME_OUT = "TIME_OUT";

	private String jobStatus;
	/**
	 * May be null; nothing in this class checks for it.
	 */
	private byte[] signedFile;

	public JobStatus(String jobStatus, byte[] signedFile) {
		this.jobStatus = jobStatus;
		this.signedFile = signedFile;
	}

	public String getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(String jobStatus) {
		this.jobStatus = jobStatus;
	}

	public byte[] getSignedFile() {
		return signedFile;
	}

	public void setSignedFile(byte[] signedFile) {
		this.signedFile = signedFile;
	}
}
