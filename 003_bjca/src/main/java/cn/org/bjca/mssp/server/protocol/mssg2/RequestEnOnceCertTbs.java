/*
 * Payload for a one-time certificate request. It holds the algorithm, application id, CA channel,
 * a map of distinguished-name attributes, extended DN and info strings, an int validity value, an
 * enterprise name and a p10 string. Every property is a plain field with getter and setter and no
 * checks, and nothing is derived from other fields.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import java.util.HashMap;
import java.util.Map;

public class RequestEnOnceCertTbs{
			
		/**
		 * 默认值：SHA1WithRSA，SHA256WithRSA,SM2,ECDSA
		 */
		private String algo;
		
		/**
		 * 平台应用唯一标识
		 */
		private String appId;
		
		
		/**
		 * CA渠道
		 */
		private String caChannel;

		/**
		 * 证书识别名
		 */
		private Map<String,String> enCodeMap = new HashMap<String,String>();
		
		/**
		 * 证书扩展的DN信息
		 */
		private String extDn;
		
		/**
		 * 扩展信息
		 */
		private String extInfo;
		
		/**
		 * Held as an int here, while RequestCertProxyTbs keeps its validity value as a long; a new
		 * instance holds 0.
		 */
		private int expDate;

		private String enterpriseName;

		private String p10;

		/**
		 * Static and final, so it is one shared value that callers reach as
		 * RequestEnOnceCertTbs.PAPERNUM_OID without an instance.
		 */
		public static final String PAPERNUM_OID = "1.2.156.112562.2.1.9.1";

		public String getEnterpriseName() {
			return enterpriseName;
		}

		public void setEnterpriseName(String enterpriseName) {
			this.enterpriseName = enterpriseName;
		}

		/**
		 * Returns the live HashMap created with the instance, so callers can add attribute entries
		 * in place.
		 */
		public Map<String,String> getEnCodeMap() {
			return enCodeMap;
		}

		/**
		 * Swaps in the caller's map object; a null argument replaces the initial empty map with
		 * null.
		 */
		public void setEnCodeMap(Map<String,String> enCodeMap) {
			this.enCodeMap = enCodeMap;
		}

		public String getAppId() {
			return appId;
		}



		public void setAppId(String appId) {
			this.appId = appId;
		}



		public String getExtInfo() {
			return extInfo;
		}



		public void setExtInfo(String extInfo) {
			this.extInfo = extInfo;
		}



		public String getCaChannel() {
			return caChannel;
		}



		public void setCaChannel(String caChannel) {
			this.caChannel = caChannel;
		}



		public String getExtDn() {
			return extDn;
		}



		public void setExtDn(String extDn) {
			this.extDn = extDn;
		}



		public String getAlgo() {
			return algo;
		}



		public void setAlgo(String algo) {
			this.algo = algo;
		}

		/**
		 * Returns the p10 text exactly as stored; this class does not parse or check it.
		 */
		public String getP10() {
			return p10;
		}

		public void setP10(String p10) {
			this.p10 = p10;
		}

		public int getExpDate() {
			return expDate;
		}



		public void setExpDate(int expDate) {
			this.expDate = expDate;
		}
		
	
}
