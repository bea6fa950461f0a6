/*
 * Payload for changing a user's PIN: application id, user msspId, and the old and new PIN values
 * in the encrypted form the caller supplies. The class stores these strings as given and does no
 * encryption, comparison or checking itself.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class UpdateUserAuthrizePinTbs {
		
		/**
		 * 平台应用唯一标识
		 */
		private String appId;

		/**
		 * 用于标识用户的msspId
		 */
		private String msspId;

		/**
		 * 原加密pin
		 */
		private String oldEncpin;
		
		/**
		 * 新加密pin
		 */
		private String encpin;

		public String getAppId() {
			return appId;
		}

		public void setAppId(String appId) {
			this.appId = appId;
		}

		public String getMsspId() {
			return msspId;
		}

		public void setMsspId(String msspId) {
			this.msspId = msspId;
		}

		public String getOldEncpin() {
			return oldEncpin;
		}

		public void setOldEncpin(String oldEncpin) {
			this.oldEncpin = oldEncpin;
		}

		public String getEncpin() {
			return encpin;
		}

		/**
		 * Nothing compares this value with oldEncpin, so equal old and new values are stored as
		 * given.
		 */
		public void setEncpin(String encpin) {
			this.encpin = encpin;
		}
		
		
}
