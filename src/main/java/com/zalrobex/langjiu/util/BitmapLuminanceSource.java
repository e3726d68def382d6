/*
 * Converts an Android bitmap once into a row-major array with one grey byte per pixel, so that
 * ZXing can read it either a row at a time through getRow or whole through getMatrix. Both methods
 * read the same array that the constructor fills.
 */
package com.zalrobex.langjiu.util;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * <p>描述：Bitmap 亮度源</p>
 */

public final class BitmapLuminanceSource extends LuminanceSource {

	private final byte bitmapPixels[];

	public BitmapLuminanceSource(Bitmap bitmap) {
		super(bitmap.getWidth(), bitmap.getHeight());

		// 首先，获取图像的宽度和高度
		int intWidth = bitmap.getWidth();
		int intHeight = bitmap.getHeight();

		// Bitmap转成byte数组
		int[] pixels = new int[intWidth * intHeight];
		bitmap.getPixels(pixels, 0, intWidth, 0, 0, intWidth, intHeight);
		bitmapPixels = new byte[intWidth * intHeight];

		for (int y = 0; y < intHeight; y++) {
			int j = y * intWidth;
			for (int i = 0; i < intWidth; i++) {
				int c = pixels[j + i];
				int red = (c >> 16) & 0xFF;
				int green = (c >> 8) & 0xFF;
				int blue = c & 0xFF;
				// A pixel whose three channels match keeps that value; any other pixel uses (red +
				// 2·green + blue) / 4, e.g. 100, 200, 50 gives 550 >> 2 = 137. Alpha is ignored.
				if( red == green && green == blue ){
					bitmapPixels[j + i] = (byte)red;
				}else{
					bitmapPixels[j + i] = (byte)((red + green + green + blue) >> 2);	
				}
			}
		}
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		  if (y < 0 || y >= getHeight()) {  
	            throw new IllegalArgumentException("Requested row is outside the image: " + y);  
	        }  
	        int width = getWidth();  
	        // y must lie in 0..height-1, and a row array shorter than the width is replaced, so
	        // callers must use the returned array.
	        if (row == null || row.length < width) {  
	            row = new byte[width];  
	        }  
	        System.arraycopy(bitmapPixels, y * width, row, 0, width);  
	        return row;  
	}

	@Override
	public byte[] getMatrix() {
		 return bitmapPixels;  
	}

}
