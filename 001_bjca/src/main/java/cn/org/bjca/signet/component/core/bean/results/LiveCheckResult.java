/*
 * Live check result; LiveCheckCallBack fills faceImage from resultMap's LIVECHECK_BEST_FACE_IMAGE
 * entry.
 */
package cn.org.bjca.signet.component.core.bean.results;

public class LiveCheckResult extends SignetBaseResult {

	private String faceImage;

	public String getFaceImage() {
		return faceImage;
	}

	public void setFaceImage(String faceImage) {
		this.faceImage = faceImage;
	}
}
