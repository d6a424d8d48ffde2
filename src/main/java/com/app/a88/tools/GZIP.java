/*
 * Inflates zlib-format deflate data through InflaterInputStream and decodes the output as UTF-8.
 * On truncated or corrupt input it prints the stack trace and returns null.
 */
package com.app.a88.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

public class GZIP {
    /**
     * 解压缩数据
     */
    public static String unCompress(byte[] result) {
        // Null input throws NullPointerException here, outside the try. Empty input leaves a lone
        // zero byte, which ends before a full stream, so the method returns null.
        byte[] bytes = new byte[result.length + 1];
        System.arraycopy(result, 0, bytes, 0, result.length);
        bytes[result.length] = 0;
        // Closing the stream ends its Inflater, on success and on failure alike.
        try (InflaterInputStream iis = new InflaterInputStream(new ByteArrayInputStream(bytes))) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(512);
            int c;
            // Reading stops once the inflater reports its stream finished, so the zero byte
            // appended after the data is never written out.
            while ((c = iis.read()) != -1) {
                baos.write(c);
            }
            baos.close();
            return baos.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
