/*
 * One enterprise seal entry, as listed in EnterpriseSealTotalInfo: an image ID, the seal name and
 * the seal image, each held as a String with no validation.
 */
package cn.org.bjca.signet.component.core.bean.params;

public class EnterpriseSeal {

	private String imageID;
	private String sealName;
	private String sealImage;

	public String getImageID() {
		return imageID;
	}

	public void setImageID(String imageID) {
		this.imageID = imageID;
	}

	public String getSealName() {
		return sealName;
	}

	public void setSealName(String sealName) {
		this.sealName = sealName;
	}

	public String getSealImage() {
		return sealImage;
	}

	public void setSealImage(String sealImage) {
		this.sealImage = sealImage;
	}
}
