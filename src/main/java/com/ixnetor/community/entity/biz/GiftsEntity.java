/*
 * Carries one gift's id, name, resource, status and price plus a total, passed between Android
 * components as a Parcelable and sortable by price. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them: total, gid, resource, giftName, status, price.
 */
package com.ixnetor.community.entity.biz;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftsEntity implements Parcelable, Comparable<GiftsEntity> {

    private int total;//我当前的yaBo
    private int gid;//礼物id
    private String resource;//礼物地址
    private String giftName;//礼物名
    private int status;
    private float price;

    /**
     * Leaves price at 0.0f, so such a gift sorts before any gift with a positive price.
     */
    public GiftsEntity(int total, int gid, String resource, String giftName, int status) {
        this.total = total;
        this.gid = gid;
        this.resource = resource;
        this.giftName = giftName;
        this.status = status;
    }

    public GiftsEntity(int total, int gid, String resource, String giftName, int status, float price) {
        this.total = total;
        this.gid = gid;
        this.resource = resource;
        this.giftName = giftName;
        this.status = status;
        this.price = price;

    }

    /**
     * Read order must mirror writeToParcel; swapping two int reads would quietly put values into
     * the wrong fields.
     */
    protected GiftsEntity(Parcel in) {
        total = in.readInt();
        gid = in.readInt();
        resource = in.readString();
        giftName = in.readString();
        status = in.readInt();
        price = in.readFloat();
    }
    @Override
    public int compareTo(GiftsEntity o) {
        // Ascending by price through Float.compareTo, e.g. 5.0 before 12.5; equal prices give 0,
        // and NaN sorts after every number.
        return Float.valueOf(price).compareTo(o.price);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static final Creator<GiftsEntity> CREATOR = new Creator<GiftsEntity>() {
        @Override
        public GiftsEntity createFromParcel(Parcel in) {
            return new GiftsEntity(in);
        }

        @Override
        public GiftsEntity[] newArray(int size) {
            return new GiftsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(gid);
        dest.writeString(resource);
        dest.writeString(giftName);
        dest.writeInt(status);
        dest.writeFloat(price);
    }
}
