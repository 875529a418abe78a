/*
 * Holds the extra profile data of a user's space inside a BaseBean response, with the values kept
 * in the nested DataBean. DataBean implements Parcelable so it can be put in a Parcel.
 * writeToParcel writes seven scalar fields in a fixed order, and CREATOR reads them back in that
 * same order.
 */
package com.ixnetor.community.entity.net.zone;

import com.ixnetor.common.base.BaseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 空间的更多资料：认证、生日、身高体重、学历、收入、签名
 */
public class RespZonePersonalInfoEntity extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Profile values come in through plain getters and setters. Only the seven scalar fields take
     * part in parcelling.
     */
    public static class DataBean implements Parcelable {
        private List<AuthBean> auth;
        private String birth;
        private String constellation;
        private int height;
        private int weight;
        private String school;
        private String salary;
        private String sign;

        /** Rebuilds what writeToParcel writes: the profile editor's values (the auth list stays out). */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // A fresh bean starts with auth null and both ints 0, so after a round trip
                // through a Parcel, auth reads as null.
                DataBean bean = new DataBean();
                // The reads must follow exactly the order writeToParcel uses: birth,
                // constellation, height, weight, school, salary, sign. A Parcel carries no field
                // names, so swapping two lines, or adding a field on one side only, shifts every
                // later value.
                bean.birth = in.readString();
                bean.constellation = in.readString();
                bean.height = in.readInt();
                bean.weight = in.readInt();
                bean.school = in.readString();
                bean.salary = in.readString();
                bean.sign = in.readString();
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public List<AuthBean> getAuth() {
            return auth;
        }

        public void setAuth(List<AuthBean> auth) {
            this.auth = auth;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(birth);
            dest.writeString(constellation);
            dest.writeInt(height);
            dest.writeInt(weight);
            dest.writeString(school);
            dest.writeString(salary);
            dest.writeString(sign);
        }

        /**
         * One entry of the auth list: a String key and an int state. It has only getters, so
         * nothing in this class can set its values.
         */
        public static class AuthBean {
            private String key;
            private int state;

            public String getKey() {
                return key;
            }

            public int getState() {
                return state;
            }
        }
    }
}
