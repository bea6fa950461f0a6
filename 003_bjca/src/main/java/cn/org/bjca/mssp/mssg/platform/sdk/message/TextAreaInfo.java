/*
 * Holds one list of WaterMarkInfo entries with no default, so the getter returns null until the
 * list is set.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.util.List;

/*
 * 水印文字信息
 * */
public class TextAreaInfo {
	/**
	 * 水印文字信息列表
	 */
	List<WaterMarkInfo> textAreaList;

	public List<WaterMarkInfo> getTextAreaList() {
		return textAreaList;
	}

	public void setTextAreaList(List<WaterMarkInfo> textAreaList) {
		this.textAreaList = textAreaList;
	}

}
