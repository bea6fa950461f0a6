/*
 * Payload for a certificate-proxy request: signing algorithm, application id, CA channel,
 * distinguished-name attributes, a suggested validity value and a proxy description. Each field is
 * an independent get/set property, with no validation and no rules across fields.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import java.util.HashMap;
import java.util.Map;

public class RequestCertProxyTbs{
			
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
		
		/***
		 * 证书识别名
		 */
		private Map<String,String> identityInfo = new HashMap<String,String>();
		
		/***
		 * 建议有效期
		 */
		private long expDate;
		
		/***
		 * 代理描述
		 */
		private String proxyText;

		public String getAppId() {
			return appId;
		}



		public void setAppId(String appId) {
			this.appId = appId;
		}



		public String getCaChannel() {
			return caChannel;
		}



		public void setCaChannel(String caChannel) {
			this.caChannel = caChannel;
		}



		/**
		 * Returns null unless setAlgo was called; nothing in this class fills in an algorithm.
		 */
		public String getAlgo() {
			return algo;
		}



		public void setAlgo(String algo) {
			this.algo = algo;
		}



		/**
		 * Returns the map itself, not a copy, so callers can put distinguished-name entries into
		 * it directly; a new instance starts with an empty HashMap.
		 */
		public Map<String, String> getIdentityInfo() {
			return identityInfo;
		}



		/**
		 * Replaces the whole map, so setIdentityInfo(null) makes later getIdentityInfo calls
		 * return null instead of an empty map.
		 */
		public void setIdentityInfo(Map<String, String> identityInfo) {
			this.identityInfo = identityInfo;
		}



		public String getProxyText() {
			return proxyText;
		}



		public void setProxyText(String proxyText) {
			this.proxyText = proxyText;
		}



		public long getExpDate() {
			return expDate;
		}



		/**
		 * Stored as a long with no range check; a new instance holds 0.
		 */
		public void setExpDate(long expDate) {
			this.expDate = expDate;
		}
		
	
}
