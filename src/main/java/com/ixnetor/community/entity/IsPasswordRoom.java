/*
 * Holds three int values, right, close and encryption, with plain getters and setters, and carries
 * them through an Android Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order, and the platform rebuilds instances through CREATOR.
 */
package com.ixnetor.community.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.base.BaseBean;

public class IsPasswordRoom extends BaseBean implements Parcelable {
  private int right;
  private int close;
  private int encryption;

  public int getRight() {
    return right;
  }

  public void setRight(int right) {
    this.right = right;
  }
  public int getClose() {
    return close;
  }

  public void setClose(int close) {
    this.close = close;
  }

  public int getEncryption() {
    return encryption;
  }

  public void setEncryption(int encryption) {
    this.encryption = encryption;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes right, close and encryption in this order, and the Parcel constructor reads them back
   * in the same order, so changing the order on one side alone swaps the values.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.right);
    dest.writeInt(this.close);
    dest.writeInt(this.encryption);
  }

  public IsPasswordRoom() {
  }

  protected IsPasswordRoom(Parcel in) {
    this.right = in.readInt();
    this.close = in.readInt();
    this.encryption = in.readInt();
  }

  public static final Creator<IsPasswordRoom> CREATOR = new Creator<IsPasswordRoom>() {
    @Override public IsPasswordRoom createFromParcel(Parcel source) {
      return new IsPasswordRoom(source);
    }

    @Override public IsPasswordRoom[] newArray(int size) {
      return new IsPasswordRoom[size];
    }
  };
}
