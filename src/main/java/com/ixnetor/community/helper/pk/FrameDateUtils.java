/*
 * Mirrors a semi-planar YUV frame left to right in place: a full luma plane of w*h bytes followed
 * by h/2 rows of interleaved chroma. The array must hold at least w*h*3/2 bytes, and null is
 * ignored.
 */
package com.ixnetor.community.helper.pk;

public class FrameDateUtils {
    public static void mirror(byte[] yuv_temp, int i_src_w, int i_src_h) {
        if (yuv_temp == null) return;
        // mirror y
        //这里是对Y数据进行镜像
        for (int i = 0; i < i_src_h; i++) {
            //每一行左右互换
            int startPos = i * i_src_w;
            int endPos = (i + 1) * i_src_w - 1;
            // Each row gets width/2 swaps, and an odd width leaves the middle byte in place; a row
            // a b c d becomes d c b a.
            for (int j = i_src_w / 2; j > 0; j--) {
                //交互左右的数据
                byte temp = yuv_temp[startPos];
                yuv_temp[startPos] = yuv_temp[endPos];
                yuv_temp[endPos] = temp;
                startPos++;
                endPos--;
            }
        }
        //这是对UV数据进行镜像
        int offset = i_src_h * i_src_w;
        for (int i = 0; i < i_src_h / 2; i++) {
            int startPos = i * i_src_w;
            // endPos starts at the row's last two-byte pair, and the pairs are swapped whole so U
            // and V stay together; u0 v0 u1 v1 becomes u1 v1 u0 v0.
            int endPos = (i + 1) * i_src_w - 2;
            while (startPos < endPos) {
                byte temp = yuv_temp[startPos + offset];
                yuv_temp[startPos + offset] = yuv_temp[endPos + offset];
                yuv_temp[endPos + offset] = temp;
                temp = yuv_temp[startPos + 1 + offset];
                yuv_temp[startPos + 1 + offset] = yuv_temp[endPos + 1 + offset];
                yuv_temp[endPos + 1 + offset] = temp;
                startPos += 2;
                endPos -= 2;
            }
        }
    }
}
