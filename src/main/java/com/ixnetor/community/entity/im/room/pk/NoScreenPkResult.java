/*
 * Carries the result of a PK match as a Parcelable: match id, winner, an MVP entry, end type,
 * not-ready state and a rank entry. Values come in through setters after the no-argument
 * constructor. writeToParcel flattens ten of these fields into a Parcel in a fixed order. CREATOR
 * rebuilds an instance through the protected Parcel constructor, which reads the same fields back
 * in the same order and with the same types.
 */
package com.ixnetor.community.entity.im.room.pk;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.base.BaseBean;

public class NoScreenPkResult extends BaseBean implements Parcelable {
    /**
     * Android looks up this static field by the exact name CREATOR when unparceling, so it must
     * stay public, static and named this way. It hands the Parcel to the protected constructor.
     */
    public static final Creator<NoScreenPkResult> CREATOR = new Creator<NoScreenPkResult>() {
        @Override
        public NoScreenPkResult createFromParcel(Parcel in) {
            return new NoScreenPkResult(in);
        }

        @Override
        public NoScreenPkResult[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null; the framework
            // fills the slots when it reads a typed array.
            return new NoScreenPkResult[size];
        }
    };

    /**
     * matchid : 041481508405118
     * type : 1
     * winner : 0
     * shutdown : 0
     * mvp : {"mvpname":"","mvpface":""}
     * activeclose : 1
     */

    private String matchid;
    private int    type;
    private int    winner;
    private int    shutdown;
    /**
     * May be null. writeParcelable then stores a null marker, and readParcelable returns null on
     * the other side.
     */
    private MVP    mvp;
    private int    activeclose;
    private int    victory;

    private RankLevelEntity.RankLevel rank;

    /**
     * 是否为后台关闭
     */
    private int isFromWebStop;
    /**
     * 根据 endtype判断结束场景 不同场景不同显示
     * 结束标识 -4: 公会选手离线或者删除 -3: 自动匹配房间离线或者删除 -2: 未匹配到对手离线（超时后） -1: 匹配到选手后离线 1: 敌方离线 2: 后台关闭
     */
    private int    endtype;
    /**
     * 未准备 1.房主未准备好 2。加入方未准备 3。房主和加入方都未准备
     */
    private long   notready;

    public RankLevelEntity.RankLevel getRank() {
        return rank;
    }

    public void setRank(RankLevelEntity.RankLevel rank) {
        this.rank = rank;
    }

    public int getIsFromWebStop() {
        return isFromWebStop;
    }

    public void setIsFromWebStop(int isFromWebStop) {
        this.isFromWebStop = isFromWebStop;
    }

    public int getEndtype() {
        return endtype;
    }

    public void setEndtype(int endtype) {
        this.endtype = endtype;
    }

    public long getNotready() {
        return notready;
    }

    public void setNotready(long notready) {
        this.notready = notready;
    }

    public int getVictory() {
        return victory;
    }

    public void setVictory(int victory) {
        this.victory = victory;
    }

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWinner() {
        return winner;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    public int getShutdown() {
        return shutdown;
    }

    public void setShutdown(int shutdown) {
        this.shutdown = shutdown;
    }

    public MVP getMvp() {
        return mvp;
    }

    public void setMvp(MVP mvp) {
        this.mvp = mvp;
    }

    public int getActiveclose() {
        return activeclose;
    }

    public void setActiveclose(int activeclose) {
        this.activeclose = activeclose;
    }

    /**
     * Name and face strings for the match MVP. They are parcelled as two strings, name first, and
     * this class's own CREATOR rebuilds them when the outer class reads the nested parcelable.
     */
    public static class MVP implements Parcelable {
        public static final Creator<MVP> CREATOR = new Creator<MVP>() {
            @Override
            public MVP createFromParcel(Parcel in) {
                return new MVP(in);
            }

            @Override
            public MVP[] newArray(int size) {
                return new MVP[size];
            }
        };

        private String mvpname;
        private String mvpface;

        public String getMvpname() {
            return mvpname;
        }

        public void setMvpname(String mvpname) {
            this.mvpname = mvpname;
        }

        public String getMvpface() {
            return mvpface;
        }

        public void setMvpface(String mvpface) {
            this.mvpface = mvpface;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the reads in MVP(Parcel), or the two strings come
            // back swapped.
            dest.writeString(this.mvpname);
            dest.writeString(this.mvpface);
        }

        public MVP() {
        }

        protected MVP(Parcel in) {
            this.mvpname = in.readString();
            this.mvpface = in.readString();
        }


    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is not the field declaration order, because endtype, notready and
        // isFromWebStop come last. It must stay identical, type for type, to the reads in the
        // Parcel constructor, since a mismatch shifts every later value.
        dest.writeString(this.matchid);
        dest.writeInt(this.type);
        dest.writeInt(this.winner);
        dest.writeInt(this.shutdown);
        dest.writeParcelable(this.mvp, flags);
        dest.writeInt(this.activeclose);
        dest.writeInt(this.victory);
        dest.writeInt(this.endtype);
        // notready is a long, so it is written with writeLong and must be read with readLong. An
        // int read would misalign the trailing isFromWebStop.
        dest.writeLong(this.notready);
        dest.writeInt(this.isFromWebStop);
    }

    /**
     * Used when the object is built outside the Parcel path; the setters then fill the fields.
     */
    public NoScreenPkResult() {
    }

    protected NoScreenPkResult(Parcel in) {
        this.matchid = in.readString();
        this.type = in.readInt();
        this.winner = in.readInt();
        this.shutdown = in.readInt();
        // MVP's class loader is passed so the nested class can be resolved when the parcel is
        // read.
        this.mvp = in.readParcelable(MVP.class.getClassLoader());
        this.activeclose = in.readInt();
        this.victory = in.readInt();
        this.endtype = in.readInt();
        this.notready = in.readLong();
        this.isFromWebStop = in.readInt();
    }

}
