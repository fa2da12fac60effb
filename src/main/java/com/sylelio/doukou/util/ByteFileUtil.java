/*
 * Converts bitmaps and files into byte arrays or Base64 text. Each method stands alone and shares
 * no state. Bitmap2Bytes repeats compression under a size limit, bitmapToBase64 encodes JPEG
 * output, and changeFileToByte reads a whole file into memory, returning null if the file is
 * missing or a read fails.
 */
package com.sylelio.doukou.util;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 文件转码
 * 将字节数组转换成字符串
 */
public class ByteFileUtil {


    /**
     * 将bitmap图片转换成byte
     *
     * @param bm 一个bitmap对象
     * @return 返回一个byte数组
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass uses quality 100; the loop below runs only while the output exceeds the
        // limit.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int quality = 90;
        // Integer division by 1024 means the loop continues only while the output is at least 1025
        // × 1024 bytes.
        while (baos.toByteArray().length / 1024 > 1024) { // 循环判断如果压缩后图片是否大于1024kb,大于继续压缩
            baos.reset();
            bm.compress(Bitmap.CompressFormat.PNG, quality, baos);// 按quality压缩，把压缩后的数据存放到baos中
            // Quality steps 90, 80, … 10, so at most nine retries run, and the result after the
            // quality-10 pass is returned even if still over the limit.
            if (quality == 10)
                break;
            quality -= 10;
        }
        return baos.toByteArray();
    }

    /**
     * 将Bitmap转换成Base64字符串
     *
     * @param bitmap 图片
     * @return 字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap skips encoding and returns null.
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // Closing a ByteArrayOutputStream does not discard its buffer, so toByteArray
                // still returns the JPEG bytes; Base64.DEFAULT output contains line breaks.
                baos.flush();
                baos.close();
                // 转换为字符串
                result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = null;
        } finally {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * @param path 文件路径
     * @return 字节数组
     */
    public static byte[] changeFileToByte(String path) {
        byte[] temp = null;
        File file1 = new File(path);//创建对文件的抽象
        try {
            // A missing path returns null at once rather than throwing.
            if (!file1.exists()) {
                Log.d("ByteFileUtil", ".zip文件不存在");
                return null;
            }

            // 创建字节输入流
            FileInputStream fis = new FileInputStream(file1);
            // 创建一个字节数组输出流,初始大小为1000字节
            ByteArrayOutputStream swapStream = new ByteArrayOutputStream(1000);
            // 创建读取缓冲区
            byte[] b = new byte[1000];
            // The file is copied in 1000-byte chunks, and each write uses len so a short final
            // read adds only the bytes actually read.
            int len = 0;// 字节
            // 一次读取多个字节
            while ((len = fis.read(b)) != -1) {
                // 将b数组里面读到的字节数据写入到swapStream中
                swapStream.write(b, 0, len);
            }
            // 关闭流
            fis.close();
            swapStream.close();
            //将swapStream中的数据全部转换成byte数组
            temp = swapStream.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Stays null when the file cannot be opened or a read fails, so callers must check for
        // null.
        return temp;
    }


}
