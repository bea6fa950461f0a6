/*
 * Serializable description of one seal: name, image, type, width, height, template number and an
 * ImageSetUp. Width and height are boxed Floats set to null, so a reader can tell unset from zero.
 * ReqMessage's deprecated seal getters test for that null and fall back to 0. The other fields
 * also start null, and every accessor stores or returns values as given.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;

/**
 * 签名用户印章
 */
public class UserSeal implements Serializable 
{
	private static final long serialVersionUID = -5384854908550856921L;
	
	/**
	 * 印章名称
	 */
	private String sealName;
	/**
	 * 印章图片文件base64编码
	 */
	private String sealImg;
	/**
	 * 印章合成类型
	 * [1 单签的圆形印章的上半部分];
	 * [2 单签的圆形印章的下半部分];
	 * [3 单签的方形印章]
	 */
	private String sealType;
	/**
	 * 印章宽度
	 */
	private Float sealWidth = null;
	/**
	 * 印章高度
	 */
	private Float sealHeight = null;
	/**
	 * 印章风格编号
	 */
	private String sealTemplateNum;


	/**
	 * 印章图片本地预处理
	 */
	private ImageSetUp imageSetUp;

	public ImageSetUp getImageSetUp() {
		return imageSetUp;
	}

	public void setImageSetUp(ImageSetUp imageSetUp) {
		this.imageSetUp = imageSetUp;
	}

	public String getSealName() {
		return sealName;
	}

	public void setSealName(String sealName) {
		this.sealName = sealName;
	}

	public String getSealImg() {
		return sealImg;
	}

	public void setSealImg(String sealImg) {
		this.sealImg = sealImg;
	}

	public String getSealType() {
		return sealType;
	}

	public void setSealType(String sealType) {
		this.sealType = sealType;
	}

	/**
	 * May return null; unboxing the result straight into a float throws NullPointerException when
	 * no width was set.
	 */
	public Float getSealWidth() {
		return sealWidth;
	}

	public void setSealWidth(Float sealWidth) {
		this.sealWidth = sealWidth;
	}

	public Float getSealHeight() {
		return sealHeight;
	}

	public void setSealHeight(Float sealHeight) {
		this.sealHeight = sealHeight;
	}

	public String getSealTemplateNum() {
		return sealTemplateNum;
	}

	public void setSealTemplateNum(String sealTemplateNum) {
		this.sealTemplateNum = sealTemplateNum;
	}
	
}
