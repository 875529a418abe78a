/*
 * Frames YzMessage objects on the wire as a two-byte marker, a fixed header and a UTF-8 JSON body.
 * decode waits for a full header and checks the marker. It hands version 1 frames to
 * decodeFromVersion_1 and skips the bodies of frames with any other version. A bad marker, or a
 * negative length in a version 1 frame, discards all buffered bytes and throws.
 */
package com.ixnetor.community.socket;

import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.util.LogUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageCodec;
import io.netty.handler.codec.CorruptedFrameException;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class YZCodec extends ByteToMessageCodec<YzMessage> {


    @Override
    protected void encode(ChannelHandlerContext ctx, YzMessage msg, ByteBuf out) throws Exception {
        if (msg == null) {
            return;
        }
        // The header length is the UTF-8 byte count, not the character count. For example, "{}"
        // gives 2, while "é" alone gives 2 bytes for one character.
        byte[] body = StringUtils.isNotBlank(msg.getJson()) ? msg.getJson().getBytes("utf-8") : new byte[0];
        ByteBuf buf = Unpooled.buffer();
        // These are the same values decode checks as 0x59 and 0x5A.
        buf.writeByte(89);
        buf.writeByte(90);

        buf.writeInt(msg.getPid());
        buf.writeInt(msg.getVersion());
        buf.writeInt(msg.getCid());
        buf.writeInt(msg.getSid());
        buf.writeInt(body.length);
        buf.writeLong(msg.getUid());
        buf.writeLong(msg.getTimer());
        buf.writeInt(msg.getExtend1());
        buf.writeInt(msg.getAppversion());
        if (StringUtils.isNotBlank(msg.getJson())) {
            buf.writeBytes(msg.getJson().getBytes("utf-8"));
        }
        out.writeBytes(buf);
    }


    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        // 2 marker bytes, five 4-byte ints (pid, version, cid, sid, length), two 8-byte longs and
        // two more ints: 2 + 20 + 16 + 8 = 46.
        int headLength=46;//数据包头的长度
        if (in.readableBytes() < headLength) {
            return;
        }
        // The mark sits at the frame start, so a frame whose body has not fully arrived is rewound
        // and re-read whole once more bytes come in.
        in.markReaderIndex();
        int head_one = in.readUnsignedByte();
        int head_two = in.readUnsignedByte();
        if (head_one == 0x59 && head_two == 0x5A) {

        } else {
            in.skipBytes(in.readableBytes());
            throw new CorruptedFrameException("invalid frame marker: " + head_one + "," + head_two);
        }
        int pid = in.readInt();
        int version = in.readInt();
        if (version != 0x01) {
            int cid = in.readInt();
            // Skips sid. The 24 bytes skipped next are uid, timer, extend1 and appversion (8 + 8 +
            // 4 + 4).
            in.skipBytes(4);
            int len = in.readInt();
            in.skipBytes(24);
            if (len > in.readableBytes()) {
                in.resetReaderIndex();
                return;
            }
            in.skipBytes(len);
            if (CommonConfig.DEBUG_MODE) {
                LogUtils.i("protocol版本不合法：" + version + " cid:" + cid);
            }
        } else {
            decodeFromVersion_1(in, version, pid, out);
        }
    }

    /**
     * Returns lowercase hex with two digits per byte, or null for a null or empty array. For
     * example, {10, -1} becomes "0aff", since -1 masks to 255.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    private void decodeFromVersion_1(ByteBuf in, int version, int pid, List<Object> out) throws UnsupportedEncodingException {
        int cid = in.readInt();
        int sid = in.readInt();
        int len = in.readInt();
        long uid = in.readLong();
        long timer = in.readLong();
        int extend1 = in.readInt();
        int appversion = in.readInt();

        if (len < 0) {
            in.skipBytes(in.readableBytes());
            throw new CorruptedFrameException("negative body length: " + len);
        }

        //如果长度还是不够，那就等待
        if (len > in.readableBytes()) {
            in.resetReaderIndex();
            return;
        }
        byte[] json = new byte[len];
        in.readBytes(json);
        YzMessage msg = new YzMessage.Builder()
                .setAppversion(version)
                .setCid(cid).setExtend1(extend1).setSid(sid).setAppversion(appversion).setUid(uid).setPid(pid).setTimer(timer).setJson(new String(json, "utf-8"))
                .build();
        out.add(msg);
    }
}
