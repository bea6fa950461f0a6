/*
 * Holds one signature record as five Strings (job id, algorithm policy, sign date, hash,
 * signature); each accessor stores or returns its field directly, with no parsing or checks.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

public class SoftcertSignDataDetail{
	//签名数据唯一标识符
	private String signDataJobID;
	//算法策略
	private String algoPolicy;
	//签名日期
	private String signDate;
	//签名数据的HASH值
	private String hash;
	//签名数据结果
	private String signature;
	
	  public String getSignDataJobID() {
	        return signDataJobID;
	    }
	    
	    public void setSignDataJobID(String signDataJobID) {
	        this.signDataJobID = signDataJobID;
	    }
	    
	  public String getAlgoPolicy() {
	        return algoPolicy;
	    }
	    
	    public void setAlgoPolicy(String algoPolicy) {
	        this.algoPolicy = algoPolicy;
	    }
	    
	  /**
	   * The date comes back as whatever String setSignDate was given, since no format is parsed or
	   * enforced here.
	   */
	  public String getSignDate() {
	        return signDate;
	    }
	    
	    public void setSignDate(String signDate) {
	        this.signDate = signDate;
	    }
	    
	  public String getHash() {
	        return hash;
	    }
	    
	    public void setHash(String hash) {
	        this.hash = hash;
	    }
	    
	  /**
	   * Null until setSignature runs.
	   */
	  public String getSignature() {
	        return signature;
	    }
	    
	    public void setSignature(String signature) {
	        this.signature = signature;
	    }
	
	
}
