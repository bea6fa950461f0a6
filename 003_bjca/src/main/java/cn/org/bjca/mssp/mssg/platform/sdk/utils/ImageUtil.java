/*
 * Renders text to PNG bytes, pads a PNG with a watermark strip, fades a PNG, and builds a
 * fixed-size PNG from a source image plus date and info text. Each method draws onto a translucent
 * image taken from the device configuration, then encodes the result as PNG bytes with ImageIO.
 * drawTransparent reads char2Image output back through ImageIO.read to get its date and info
 * pictures, so it reuses the text rendering path. Every method is static and keeps no state
 * between calls.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.utils;

import cn.org.bjca.mssp.mssg.platform.sdk.message.ImageSetUp;
import cn.org.bjca.mssp.mssg.platform.sdk.message.WaterMarkInfo;
import cn.org.bjca.mssp.util.StringUtil;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;


public class ImageUtil {
	/**
	 * 汉字转成图片
	 * 
	 * @param characters
	 *            文字
	 * @param fontName
	 *            字体
	 * @param color
	 *            文字颜色(RGB)
	 * @param fontSize
	 *            字号
	 * @param isBold
	 *            是否加粗显示
	 * @return png图片数据
	 */
	public static byte[] char2Image(String characters, String fontName,
			int color[], int fontSize, boolean isBold) throws IOException {
		int fontBold = Font.PLAIN;
		if (isBold) {
			fontBold = Font.BOLD;
		}
		// A size of zero falls back to 20 points; any other value, including a negative one, is
		// used unchanged.
		if (fontSize == 0) {
			fontSize = 20;
		}
		// An empty string is measured as a single space, because an empty string has width zero
		// and BufferedImage rejects a zero dimension.
		if (StringUtil.isEmpty(characters)) { 
			characters = " ";
		}
			// 宋体
			Font f = new Font("宋体", fontBold, fontSize);
			// 宋体 is the default font; a non-empty fontName replaces it.
			if(!StringUtil.isEmpty(fontName)){
				f = new Font(fontName,fontBold,fontSize);
			}
			/*
			 * Setup a fontmetric so we can work out the size of the required
			 * image
			 */
			BufferedImage image;
			Graphics2D g2d;
			// The metrics come from a throwaway 1x1 graphics context, since the real image size is
			// only known once the text is measured.
			FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(f);
			int width = fm
					.stringWidth(characters);
			int height = fm.getHeight();

			/* Create an image to draw the text onto */
			image = new BufferedImage(width,
					height + 10, BufferedImage.TYPE_INT_RGB);
			// The RGB image only serves to reach a device configuration; the image actually drawn
			// on is the translucent compatible one, so the area around the glyphs stays
			// transparent in the PNG.
			g2d = image.createGraphics();

			/*
			 * Use the device configuration to pick a buffered image which is
			 * compatible with the display our Java application is using
			 */
			image = g2d.getDeviceConfiguration().createCompatibleImage(width,
					height + 10, Transparency.TRANSLUCENT);
			g2d.dispose();
			g2d = image.createGraphics();

			/* Set some attributes like colour and font */
			if (color != null && color.length == 3) {
				g2d.setColor(new Color(color[0], color[1], color[2]));
			} else {
				g2d.setColor(new Color(0, 0, 0));
			}
			g2d.setFont(f);
			// The baseline sits fontSize/4 above the line height: with size 20 and a line height
			// of 26, text is drawn at y 21 in an image 36 pixels tall.
			g2d.drawString(characters, 0, height - fontSize/4);
			/* 释放对象 */
			g2d.dispose();
			ByteArrayOutputStream out = null;
			try {
				out = new ByteArrayOutputStream();
				ImageIO.write(image, "png", out); // 最终可以返回一个byte[]
				return out.toByteArray();
			} finally {
				if (out != null) {
					out.close();
				}
			}
	}

	/**
	 * 按比例拉伸图片，并在拉伸出的空白区域写入水印
	 * */
	public static byte[] resizePng(byte[] image, WaterMarkInfo waterMarkInfo,
			int location, double ratio, int rows) throws IOException, Exception {

		ByteArrayInputStream in = null;
		ByteArrayOutputStream imageStream = null;
		try {
			// 把字节数组转成二进制流
			in = new ByteArrayInputStream(image);
			// 将二进制流读成图片
			BufferedImage src = ImageIO.read(in);
			int oldWidth; // 原始宽度
			int oldHeight;
			int newWidth; // 修改后的宽度
			int newHeight;
			int stringCutHight;
			int x; // 原始图片x坐标
			int y;
			int x1; // 水印的x坐标
			int y1;

			oldWidth = src.getWidth();
			oldHeight = src.getHeight();
			// 将图片的长度拉伸,根据传入的位置确定水印区域.
			switch (location) {
			// Location 1 stretches the height by ratio and keeps the source at the top, so the
			// strip starts at y1 = oldHeight; ratio 1.5 on height 100 gives a 150-pixel image with
			// text from y 100.
			case 1:
				newWidth = oldWidth;
				newHeight = (int) (ratio * oldHeight);
				stringCutHight = oldWidth;
				x = 0;
				y = 0;
				x1 = 0;
				y1 = oldHeight;
				break;
			// Location 2 moves the source down by (ratio-1)*oldHeight, which leaves the strip at
			// the top.
			case 2:
				newWidth = oldWidth;
				newHeight = (int) (ratio * oldHeight);
				stringCutHight = oldWidth;
				x = 0;
				y = (int) ((ratio - 1) * oldHeight);
				x1 = 0;
				y1 = 0;
				break;
			// Locations 3 and 4 widen instead, and stringCutHight becomes the added width, so
			// ratio 1.2 on width 500 gives 100. Location 3 keeps the source at the left and writes
			// from x1 = oldWidth.
			case 3:
				newWidth = (int) (ratio * oldWidth);
				newHeight = oldHeight;
				stringCutHight = (int) ((ratio - 1) * oldWidth);
				x = 0;
				y = 0;
				x1 = oldWidth;
				y1 = 0;
				break;
			// Location 4 shifts the source right by the added width and writes text from the left
			// edge.
			case 4:
				newWidth = (int) (ratio * oldWidth);
				newHeight = oldHeight;
				stringCutHight = (int) ((ratio - 1) * oldWidth);
				x = (int) ((ratio - 1) * oldWidth);
				y = 0;
				x1 = 0;
				y1 = 0;
				break;
			// Any other location value gives the same layout as location 4.
			default:
				newWidth = (int) (ratio * oldWidth);
				newHeight = oldHeight;
				stringCutHight = (int) ((ratio - 1) * oldWidth);
				x = (int) ((ratio - 1) * oldWidth);
				y = 0;
				x1 = 0;
				y1 = 0;
				break;
			}
			// 将图片放在新的背景上
			BufferedImage tempImg;
			Graphics2D g;
			BufferedImage newImg;
			tempImg = new BufferedImage(newWidth, newHeight,
					BufferedImage.TYPE_INT_RGB);
			g = tempImg.createGraphics();
			newImg = g.getDeviceConfiguration().createCompatibleImage(
					newWidth, newHeight, Transparency.TRANSLUCENT);
			g.dispose();
			g = newImg.createGraphics();
			g.drawImage(src.getScaledInstance(oldWidth, oldHeight,
					Image.SCALE_SMOOTH), x, y,
					null);

			// rows is the number of characters per drawn line and must be non-zero. The integer
			// division gives charSize; with stringCutHight 100 and rows 5 it is 40.
			int charSize = 2 * stringCutHight / rows;
			if (!StringUtil.isEmpty(waterMarkInfo.getValue())) {
				String mark = waterMarkInfo.getValue();
				if (mark.length() > rows) {
					// For a mark of 10 characters and rows 4, column is 3. The loop draws
					// characters 0–3, then 4–7, then 8–9, and each line sits charSize lower than
					// the one before.
					int column = mark.length() / rows + 1;
					for (int i = 1; i <= column; i++) {
						if (i * rows < mark.length()) {
							Font font = new Font("simsun", Font.PLAIN, charSize);
							g.setColor(new Color(waterMarkInfo.getColor()));
							g.setFont(font);
							g.drawString(mark.substring((i - 1) * rows, i
									* rows), x1, y1 + charSize);
							y1 += charSize;
						} else {
							Font font = new Font("simsun", Font.PLAIN, charSize);
							g.setColor(new Color(waterMarkInfo.getColor()));
							g.setFont(font);
							g.drawString(mark.substring((i - 1) * rows), x1, y1
									+ charSize);
							y1 += charSize;
						}
					}
				} else {
					// A mark no longer than rows is drawn once, with its baseline charSize below
					// the strip origin.
					Font font = new Font("simsun", Font.PLAIN, charSize);
					g.setColor(new Color(waterMarkInfo.getColor()));
					g.setFont(font);
					g.drawString(mark, x1, y1 + charSize);
				}
			}

			g.dispose();
			// 将处理好的图片写出去
			imageStream = new ByteArrayOutputStream();
			// ImageIO.write returns false when no PNG writer is available, and the method then
			// returns null instead of bytes.
			boolean resultWrite = ImageIO.write(newImg, "png", imageStream);
			if (!resultWrite) {
				return null;
			}
			return imageStream.toByteArray();
		} catch (IOException e) {
			throw e;
		} finally {
			try {
				if (null != in) {
					in.close();
				}
				if (null != imageStream) {
					imageStream.close();
				}
			} catch (IOException e) {
				throw e;
			}
		}
	}

	/**
	 * 图片半透明效果
	 * 
	 * @param image
	 *            图片信息
	 * @param alpha
	 *            数值范围在0.0－1.0之间
	 * */
	public static byte[] resiz(byte[] image, float alpha) throws IOException,
			Exception {
		ByteArrayOutputStream imageStream = null;
		ByteArrayInputStream in = null;
		try {
			byte[] desImage = null;
			in = new ByteArrayInputStream(image);
			BufferedImage src = ImageIO.read(in);

			int oldWidth; // 原始宽度
			int oldHeight;
			oldWidth = src.getWidth();
			oldHeight = src.getHeight();

			// 将图片放在新的背景上
			BufferedImage buffImg;
			Graphics2D g;
			buffImg = new BufferedImage(oldWidth, oldHeight,
					BufferedImage.TYPE_INT_RGB);
			g = buffImg.createGraphics();
			buffImg = g.getDeviceConfiguration().createCompatibleImage(
					oldWidth, oldHeight, Transparency.TRANSLUCENT);
			g.dispose();
			g = buffImg.createGraphics();
			// The fresh translucent buffer starts fully transparent, so DST_ATOP keeps the source
			// pixels with their alpha scaled by alpha. At 0.5 the output is half as opaque as the
			// input.
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_ATOP,
					alpha));
			g.drawImage(src.getScaledInstance(oldWidth, oldHeight,
					Image.SCALE_SMOOTH), 0, 0, null);
			imageStream = new ByteArrayOutputStream();
			ImageIO.write(buffImg, "png", imageStream);
			desImage = imageStream.toByteArray();
			return desImage;
		} catch (IOException e) {
			throw e;
		} finally {
			try {
				if (null != in) {
					in.close();
				}
				if (null != imageStream) {
					imageStream.close();
				}
			} catch (IOException e) {
				throw e;
			}
		}
	}

	/**
	 * 生成透明背景
	 * 
	 * @param imageSetUp
	 *            图片设置信息
	 * @param srcImage
	 *            源图片数据
	 * */
	public static byte[] drawTransparent(ImageSetUp imageSetUp, byte[] srcImage)
			throws IOException, Exception {
		ByteArrayInputStream in = null;
		Graphics2D g2d = null;
		ByteArrayOutputStream out = null;
		byte[] desImage = null;
		try {
			// 图片生成，虚拟
			int width = imageSetUp.getgWidth();
			int height = imageSetUp.getgHeight();
			BufferedImage image = new BufferedImage(width, height,
					BufferedImage.TYPE_INT_RGB);
			g2d = image.createGraphics();
			image = g2d.getDeviceConfiguration().createCompatibleImage(width,
					height, Transparency.TRANSLUCENT);
			g2d.dispose();
			g2d = image.createGraphics();

			// 构造日期信息
			in = new ByteArrayInputStream(char2Image(new SimpleDateFormat(
					"yyyy年MM月dd日").format(new Date()), "宋体", null, imageSetUp
					.getDateFontSize(), false));
			BufferedImage dateImage = ImageIO.read(in);

			// 原始数据
			in = new ByteArrayInputStream(srcImage);
			BufferedImage src = ImageIO.read(in);

			// 信息图片
			in = new ByteArrayInputStream(char2Image(imageSetUp.getInfo(), "宋体",
					null, imageSetUp.getInfoFontSize(), false));

			// 数据信息写入到图片
			/* 设置原始图片位置 */
			g2d.drawImage(src, imageSetUp.getSrcWidth(), imageSetUp
					.getSrcHeight(), null);
			/* 设置时间位置 */
			g2d.drawImage(dateImage, imageSetUp.getDatewidth(), imageSetUp
					.getDateHeight(), null);
			/* 设置信息位置 */
			g2d.drawImage(ImageIO.read(in), imageSetUp.getInfowidth(),
					imageSetUp.getInfoHeight(), null);

			out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out); // 最终可以返回一个byte[]
			desImage = out.toByteArray();
		} catch (Exception e) {
			throw e;
		} finally {
			if (g2d != null) {
				g2d.dispose();
			}
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		}
		return desImage;
	}

	/**
	 * Prints a marker line only and calls no image method.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println("--------------[");
	}

}
