/*
 * Holds one protocol message: header fields that mirror the wire frame, plus a JSON string body.
 * It can cross Android component boundaries through Parcelable or Java serialization. The nested
 * Builder fills in defaults and draws a sequence number from a class-wide counter guarded by the
 * class lock. It assembles the body from key-value pairs unless a JSON string is given.
 */
package com.ixnetor.community.socket;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class YzMessage implements Serializable,Parcelable {
    private static final long serialVersionUID = 9022061223841653620L;
    /**
     * The next value handed out as a default sid. It starts at 1 and grows by one for each Builder
     * created, even if that Builder's sid is later overridden.
     */
    private static int MsgIndex = 1;
    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other would shift every later field.
     */
    protected YzMessage(Parcel in) {
        pid = in.readInt();
        version = in.readInt();
        cid = in.readInt();
        sid = in.readInt();
        uid = in.readLong();
        timer = in.readLong();
        extend1 = in.readInt();
        appversion = in.readInt();
        json = in.readString();
    }

    public static final Creator<YzMessage> CREATOR = new Creator<YzMessage>() {
        @Override
        public YzMessage createFromParcel(Parcel in) {
            return new YzMessage(in);
        }

        @Override
        public YzMessage[] newArray(int size) {
            return new YzMessage[size];
        }
    };

    public static synchronized int getMsgIndex() {
        return MsgIndex;
    }

    /**
     * Post-increment returns the current value and then advances it. With the counter at 1, this
     * caller gets 1 and the next gets 2.
     */
    private static synchronized int nextMsgIndex() {
        return MsgIndex++;
    }

    /**
     * Builders created after this call take their default sid starting from the given value.
     */
    public static synchronized void setMsgIndex(int msgIndex) {
        YzMessage.MsgIndex = msgIndex;
    }

    private int pid;
    private int version;
    private int cid;
    private int sid;
    private long uid;
    private long timer;
    private int extend1;
    private int appversion;
    private String json;

    private YzMessage(Builder builder) {
        pid = builder.pid;
        version = builder.version;
        cid = builder.cid;
        sid = builder.sid;
        uid = builder.uid;
        timer = builder.timer;
        extend1 = builder.extend1;
        appversion = builder.appversion;
        json = builder.json;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getTimer() {
        return timer;
    }

    public void setTimer(long timer) {
        this.timer = timer;
    }

    public int getExtend1() {
        return extend1;
    }

    public void setExtend1(int extend1) {
        this.extend1 = extend1;
    }

    public int getAppversion() {
        return appversion;
    }

    public void setAppversion(int appversion) {
        this.appversion = appversion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeInt(version);
        dest.writeInt(cid);
        dest.writeInt(sid);
        dest.writeLong(uid);
        dest.writeLong(timer);
        dest.writeInt(extend1);
        dest.writeInt(appversion);
        // Writes the raw field, so a null body is still null after parceling, while getJson would
        // return "{}".
        dest.writeString(json);
    }

    /**
     * 这里需要检测一下，防止Json没有值
     */
    public String getJson() {
        return json==null?"{}":json;
    }

    public void setJson(String json) {
        this.json = json;
    }


    /**
     * Prints the raw json field, which may show null where getJson returns "{}".
     */
    @Override
    public String toString() {
        return "YzMessage{" + "pid=" + pid + ", version=" + version + ", cid=" + cid + ", sid=" + sid + ", uid=" + uid + ", timer=" + timer + ", extend1=" + extend1 + ", appversion=" + appversion + ", json='" + json + '\'' + '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Field initializers run for each new Builder. So timer is the creation time, and sid consumes
     * a counter value even when setTimer or setSid later replaces them.
     */
    public static class Builder {
        private int pid = 0x01;
        private int version = 0x01;
        private int cid = 10000;
        private int sid = nextMsgIndex();
        private long uid = 1;
        private long timer = System.currentTimeMillis();
        private int extend1 = 0;
        private int appversion = 0;
        private JSONObject jsonObject;

        public Builder() {
            jsonObject = new JSONObject();
        }

        /**
         * The three addKV overloads put into the internal JSONObject. A JSONException is printed
         * and the builder is returned, so chaining continues.
         */
        public Builder addKV(String key, String value) {
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder addKV(String key, long value) {
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder addKV(String key, int value) {
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Set by setJson. When non-null, it takes precedence over everything added with addKV.
         */
        private String json;

        public Builder setPid(int pid) {
            this.pid = pid;
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setCid(int cid) {
            this.cid = cid;
            return this;
        }

        public Builder setSid(int sid) {
            this.sid = sid;
            return this;
        }

        public Builder setUid(long uid) {
            this.uid = uid;
            return this;
        }

        public Builder setTimer(long timer) {
            this.timer = timer;
            return this;
        }

        public Builder setExtend1(int extend1) {
            this.extend1 = extend1;
            return this;
        }

        public Builder setAppversion(int appversion) {
            this.appversion = appversion;
            return this;
        }

        public Builder setJson(String json) {
            this.json = json;
            return this;
        }

        /**
         * Uses the addKV pairs only when no JSON string was set. For example, addKV("a", 1) alone
         * gives a body of {"a":1}, but adding setJson("{}") gives "{}".
         */
        public YzMessage build() {
            if (json == null) {
                json = jsonObject.toString();
            }
            return new YzMessage(this);
        }
    }
}
