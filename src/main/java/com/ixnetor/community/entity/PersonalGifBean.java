/*
 * Holds a list of integer lists and a flat integer list, named list and size, and carries both
 * through an Android Parcel. writeToParcel writes list and then size, and the Parcel constructor
 * reads them back in that order through CREATOR.
 */
package com.ixnetor.community.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PersonalGifBean implements Parcelable {

    private List<List<Integer>> list;
    private List<Integer> size;


    public void setList(List<List<Integer>> list) {
        this.list = list;
    }

    public void setSize(List<Integer> size) {
        this.size = size;
    }

    public List<List<Integer>> getList() {
        return list;
    }

    public List<Integer> getSize() {
        return size;
    }

    public PersonalGifBean() {

    }



    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.list);
        dest.writeList(this.size);
    }

    /**
     * Both fields are set to new empty lists first because readList only fills an existing list,
     * so an unparcelled instance never holds null lists.
     */
    protected PersonalGifBean(Parcel in) {
        this.list = new ArrayList<>();
        this.size = new ArrayList<>();
        in.readList(this.list, List.class.getClassLoader());
        in.readList(this.size, List.class.getClassLoader());
    }

    public static final Parcelable.Creator<PersonalGifBean> CREATOR = new Parcelable.Creator<PersonalGifBean>() {
        @Override public PersonalGifBean createFromParcel(Parcel source) {
            return new PersonalGifBean(source);
        }

        @Override public PersonalGifBean[] newArray(int size) {
            return new PersonalGifBean[size];
        }
    };
}
