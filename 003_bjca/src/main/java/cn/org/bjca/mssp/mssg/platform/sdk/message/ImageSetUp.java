/*
 * Plain holder of sizes for building a seal image: the source stamp's height and width, the
 * generated image's height and width, font sizes and box sizes for a date and an info line, and
 * the info text. Every field is public and also has a getter and setter, so code may use either
 * route. Unlike the message classes around it, it is not Serializable.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

public class ImageSetUp {
	/*
	 * 标准图章信息
	 */
	public int srcHeight;
	public int srcWidth;
	/*
	 * 新生成图片高与宽
	 */
	public int gHeight;
	public  int gWidth;

	// 日期字体大小
	public  int DateFontSize;
	// 信息字体大小
	public  int infoFontSize;
	public  int  dateHeight;
	public  int  datewidth;
	public  int  infoHeight;
	public  int  infowidth;
	// 定义信息 
	public  String  info;
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	
	
	/**
	 * Named getgHeight and getgWidth to follow the field names gHeight and gWidth as written.
	 */
	public int getgHeight() {
		return gHeight;
	}
	public void setgHeight(int gHeight) {
		this.gHeight = gHeight;
	}
	public int getgWidth() {
		return gWidth;
	}
	public void setgWidth(int gWidth) {
		this.gWidth = gWidth;
	}
	public int getDateFontSize() {
		return DateFontSize;
	}
	/**
	 * Writes the capitalized field DateFontSize. The lowercase parameter dateFontSize is a
	 * different name, so no "this." is needed.
	 */
	public void setDateFontSize(int dateFontSize) {
		DateFontSize = dateFontSize;
	}
	public int getInfoFontSize() {
		return infoFontSize;
	}
	public void setInfoFontSize(int infoFontSize) {
		this.infoFontSize = infoFontSize;
	}
	public int getSrcHeight() {
		return srcHeight;
	}
	public void setSrcHeight(int srcHeight) {
		this.srcHeight = srcHeight;
	}
	public int getSrcWidth() {
		return srcWidth;
	}
	public void setSrcWidth(int srcWidth) {
		this.srcWidth = srcWidth;
	}
	public int getDateHeight() {
		return dateHeight;
	}
	public void setDateHeight(int dateHeight) {
		this.dateHeight = dateHeight;
	}
	public int getDatewidth() {
		return datewidth;
	}
	public void setDatewidth(int datewidth) {
		this.datewidth = datewidth;
	}
	
	public int getInfoHeight() {
		return infoHeight;
	}
	public void setInfoHeight(int infoHeight) {
		this.infoHeight = infoHeight;
	}
	public int getInfowidth() {
		return infowidth;
	}
	public void setInfowidth(int infowidth) {
		this.infowidth = infowidth;
	}
	
	
}
