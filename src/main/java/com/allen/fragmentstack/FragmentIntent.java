package com.allen.fragmentstack;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Names the RootFragment to show, like an Intent names an Activity: the fragment class, its extras
 * (handed to the fragment as its arguments), an action and a launch flag. It is Parcelable, so it
 * can travel as an Intent extra to the hosting activity. Launch flags may be combined; 8 (new task)
 * adds nothing here, the whole stack living in one activity.
 */
public class FragmentIntent implements Parcelable {

    /** A new instance every time. */
    static final int FLAG_STANDARD = 1;
    /** Reuses the top fragment when it has the same class; it gets onNewIntent. */
    static final int FLAG_SINGLE_TOP = 2;
    /** Reuses an instance of the class anywhere in the stack, finishing every fragment above it. */
    static final int FLAG_SINGLE_TASK = 4;
    /** Brings an instance of the class anywhere in the stack to the top, leaving the others. */
    static final int FLAG_SINGLE_INSTANCE = 16;
    /** Finishes every fragment of the stack before the new one is shown. */
    static final int FLAG_CLEAR_TASK = 32;

    public Class<? extends RootFragment> cls;
    Bundle extras = new Bundle();
    private String action;
    private int launchFlag = FLAG_STANDARD;

    public FragmentIntent(Class<? extends RootFragment> cls) {
        this.cls = cls;
    }

    public FragmentIntent(Class<? extends RootFragment> cls, int launchFlag) {
        this.cls = cls;
        this.launchFlag = launchFlag;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getLaunchFlag() {
        return launchFlag;
    }

    public void setLaunchFlag(int launchFlag) {
        this.launchFlag = launchFlag;
    }

    /**
     * The extras; the started fragment gets this same Bundle as its arguments.
     */
    public Bundle getArguments() {
        return extras;
    }

    public void putAll(Bundle bundle) {
        extras.putAll(bundle);
    }

    public void putString(String key, String value) {
        extras.putString(key, value);
    }

    public String getString(String key) {
        return extras.getString(key);
    }

    public void putInt(String key, int value) {
        extras.putInt(key, value);
    }

    public int getInt(String key) {
        return extras.getInt(key);
    }

    public int getInt(String key, int defaultValue) {
        return extras.getInt(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
    }

    public boolean getBoolean(String key) {
        return extras.getBoolean(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return extras.getBoolean(key, defaultValue);
    }

    public void putLong(String key, long value) {
        extras.putLong(key, value);
    }

    public void putParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
    }

    public <T extends Parcelable> T getParcelable(String key) {
        return extras.getParcelable(key);
    }

    public void putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        extras.putParcelableArrayList(key, value);
    }

    public <T extends Parcelable> ArrayList<T> getParcelableArrayList(String key) {
        return extras.getParcelableArrayList(key);
    }

    public void putSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
    }

    public Serializable getSerializable(String key) {
        return extras.getSerializable(key);
    }

    public void putStringArrayList(String key, ArrayList<String> value) {
        extras.putStringArrayList(key, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cls == null ? null : cls.getName());
        dest.writeString(action);
        dest.writeInt(launchFlag);
        dest.writeBundle(extras);
    }

    public static final Creator<FragmentIntent> CREATOR = new Creator<FragmentIntent>() {
        @Override
        @SuppressWarnings("unchecked")
        public FragmentIntent createFromParcel(Parcel source) {
            String name = source.readString();
            Class<? extends RootFragment> cls = null;
            if (name != null) {
                try {
                    cls = (Class<? extends RootFragment>) Class.forName(name);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            FragmentIntent intent = new FragmentIntent(cls, 0);
            intent.action = source.readString();
            intent.launchFlag = source.readInt();
            intent.extras = source.readBundle(FragmentIntent.class.getClassLoader());
            return intent;
        }

        @Override
        public FragmentIntent[] newArray(int size) {
            return new FragmentIntent[size];
        }
    };
}
