/*
 * Shrinks an image given by a Uri to fit within a maximum width and height, and can write the
 * result to a compressed file. scaleBitmap reads the image's size, computes an aspect-preserving
 * target, decodes with a sample size from calculateInSampleSize, and draws onto a bitmap of the
 * exact target size. It then rotates that bitmap by the EXIF orientation. compressToFile names the
 * output with buildOutputPath and compresses scaleBitmap's result into it.
 */
package com.zalrobex.langjiu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCompressor {

    /**
     * Returns null when the file cannot be decoded, memory runs out, or the target size is zero.
     * Otherwise it returns the scaled bitmap, whose width and height are swapped after a 90 or 270
     * degree rotation.
     */
    static Bitmap scaleBitmap(Context context, Uri imageUri, float maxWidth, float maxHeight,
                              Bitmap.Config bitmapConfig) {
        String imgFilePath = FileUtils.getPathFromUri(context, imageUri);

        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass allocates no pixels; it only fills options.outWidth and outHeight, which are
        // -1 when the file cannot be read.
        options.inJustDecodeBounds = true;
        Bitmap scaledBitmap = BitmapFactory.decodeFile(imgFilePath, options);
        Bitmap resultBitmap = null;

        if (scaledBitmap == null) {
            try {
                InputStream bitmapStream = new FileInputStream(imgFilePath);
                BitmapFactory.decodeStream(bitmapStream, null, options);
                bitmapStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        // When the decoder reports no size, the EXIF length and width tags are used, each
        // defaulting to 1 when absent.
        if (actualHeight == -1 || actualWidth == -1) {
            try {
                final ExifInterface exif = new ExifInterface(imgFilePath);
                actualHeight = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1);
                actualWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // If the size is still not positive, a full decode is done only to measure it; an
        // undecodable file ends here with null.
        if (actualWidth <= 0 || actualHeight <= 0) {
            final Bitmap originalBitmap = BitmapFactory.decodeFile(imgFilePath);
            if (originalBitmap == null) {
                return null;
            }
            actualWidth = originalBitmap.getWidth();
            actualHeight = originalBitmap.getHeight();
        }
        int newWidth = actualWidth;
        int newHeight = actualHeight;
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

        // 宽高设定
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                newWidth = (int) (imgRatio * actualWidth);
                newHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                newHeight = (int) (imgRatio * actualHeight);
                newWidth = (int) maxWidth;
            } else {
                newHeight = (int) maxHeight;
                newWidth = (int) maxWidth;
            }
        }

        // 缩放比计算
        options.inSampleSize = calculateInSampleSize(options, newWidth, newHeight);

        // 重新获取新的图片
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];
        try {
            // 读取新文件
            scaledBitmap = BitmapFactory.decodeFile(imgFilePath, options);
            if (scaledBitmap == null) {
                try {
                    InputStream bitmapStream = new FileInputStream(imgFilePath);
                    scaledBitmap = BitmapFactory.decodeStream(bitmapStream, null, options);
                    bitmapStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        if (scaledBitmap == null) {
            return null;
        }

        if (newHeight > 0 && newWidth > 0) {
            // 获取裁剪后的图片
            try {
                resultBitmap = Bitmap.createBitmap(newWidth, newHeight, bitmapConfig);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
                return null;
            }

            // 缩放比
            final float ratioX = newWidth / (float) options.outWidth;
            final float ratioY = newHeight / (float) options.outHeight;

            final Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, 0, 0);

            final Canvas canvas = new Canvas(resultBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(scaledBitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

            // 拍照回传后根据图片信息恢复原来方向
            try {
                ExifInterface exif = new ExifInterface(imgFilePath);
                // Orientation values 6, 3 and 8 rotate by 90, 180 and 270 degrees; any other
                // value, including a missing tag read as 0, leaves the identity matrix.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(),
                        resultBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return resultBitmap;
        }
        return null;
    }

    /**
     * The output stream is opened before scaling, so when scaleBitmap returns null the returned
     * File names an empty file. If the path cannot be opened, the error is only logged and the
     * same File is still returned.
     */
    static File compressToFile(Context context, Uri imageUri, float maxWidth, float maxHeight,
                               Bitmap.CompressFormat compressFormat, Bitmap.Config bitmapConfig,
                               int quality,
                               String parentPath,
                               String prefix,
                               String suffix) {
        FileOutputStream fileOutputStream = null;
        // The extension is the format name in lower case, e.g. JPEG gives jpeg.
        String filePath = buildOutputPath(context,parentPath, imageUri, compressFormat.name().toLowerCase(), prefix, suffix);
        try {
            fileOutputStream = new FileOutputStream(filePath);
            // 写入文件
            Bitmap bitmap = scaleBitmap(context,imageUri, maxWidth, maxHeight, bitmapConfig);
            if (bitmap != null) {
                bitmap.compress(compressFormat, quality, fileOutputStream);
            }

        } catch (FileNotFoundException exception) {
            exception.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException exception) {
                }
            }
        }
        return new File(filePath);
    }


    /**
     * [构建压缩文件存储完整路径]
     */
    private static String buildOutputPath(Context context, String parentPath, Uri imageUri, String imageFormat, String prefix, String suffix) {
        // Creates the whole missing parent directory chain.
        final File file = new File(parentPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        if (TextUtils.isEmpty(prefix)) prefix = "";

        String outputName = null;
        // With no suffix, the name is prefix plus the first element FileUtils.splitFileName
        // returns for the source name. With a suffix, the suffix alone is the name and prefix is
        // not used; e.g. parent /x, suffix out and format jpeg give /x/out.jpeg.
        if (TextUtils.isEmpty(suffix)) {
            String filePath = FileUtils.getFileName(context, imageUri);
            suffix = FileUtils.splitFileName(filePath)[0];
            outputName = prefix + suffix;
        } else {
            outputName = suffix;
        }

        return file.getAbsolutePath() + File.separator + outputName + "." + imageFormat;
    }




    /**
     * Starts from the rounded smaller of the height and width ratios, then adds one until the
     * sampled pixel count is at most twice the target's. Example: 4000x3000 with a 1000x1000
     * target gives ratios 3 and 4, so 3; 12,000,000/9 is about 1,333,333, under the 2,000,000 cap,
     * so 3 is returned.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth,
                                             int maxHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > maxHeight || width > maxWidth) {

            final int heightRatio = Math.round((float) height / (float) maxHeight);
            final int widthRatio = Math.round((float) width / (float) maxWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        final float totalPixels = width * height;

        final float totalReqPixelsCap = maxWidth * maxHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }


}
