package com.ixnetor.community.entity.net.zone;

import com.ixnetor.common.base.BaseBean;

import java.io.Serializable;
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

    public static class DataBean implements Serializable {
        private List<AuthBean> auth;
        private String birth;
        private String constellation;
        private int height;
        private int weight;
        private String school;
        private String salary;
        private String sign;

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
