/*
 * Represents a friend record, with group constants, display and sort helpers, and converters into
 * three database bean types: friend row, group row and per-friend config. Instances come either
 * from the no-argument constructor plus public fields or from Builder, whose build copies the
 * staged values into a new Friend. equals compares the profile and group fields but not draft,
 * setName or isEmpty, so two records that differ only in those still match.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.util.ChangeToPinYinUtils;

import java.io.Serializable;

public class Friend implements Serializable {

    /**
     * Group identifiers are kept as strings, the same type as the setId field.
     */
    public static final String SET_ID_CLOSE = "1";
    public static final String SET_ID_FRIEND = "2";
    public static final String SET_ID_FAMILIAR = "3";
    public static final String SET_ID_NEW_FRIEND = "4";
    public static final String SET_ID_DELETE = "999";
    public static final String SET_ID_UNKNOWN = "-1";
    public static final String SET_ID_DEFRIEND = "666";
    public static final String SET_ID_NO_NAME = "5";

    /**
     * Public marker with a matching getter and setter; it takes no part in equals, hashCode or any
     * conversion.
     */
    public boolean isEmpty = false;
    public String uid;
    public int age;
    public String nickname;
    public String remarkName;
    public String face;
    public int sex;
    public String setId;
    public String setName;
    public String constellation;
    public String draft;
    public int lev;
    public int level;
    /**
     * Package-private fields filled by getSortKey; nothing else in this class reads them.
     */
    String firstLetter;
    String pinyin;

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public Friend() {
    }

    /**
     * Copies the profile fields and setId into a friend bean. setName and draft go to the other
     * two beans instead.
     */
    public Table.FriendBean toFriendBean() {
        Table.FriendBean friendBean = new Table.FriendBean();
        friendBean.uid = uid;
        friendBean.nickname = nickname;
        friendBean.remarkName = remarkName;
        friendBean.face = face;
        friendBean.sex = sex;
        friendBean.age = age;
        friendBean.level = level;
        friendBean.lev = lev;
        friendBean.constellation = constellation;
        friendBean.setId = setId;

        return friendBean;
    }

    /**
     * Carries only the group id and name, so one Friend can also supply its group row.
     */
    public Table.SetBean toSetBean() {
        Table.SetBean setBean = new Table.SetBean();
        setBean.setId = setId;
        setBean.setName = setName;
        return setBean;
    }

    /**
     * Pairs uid with the draft text. Apart from toString, this is the only place draft leaves the
     * object.
     */
    public Table.FriendConfigBean toFriendConfigBean() {
        Table.FriendConfigBean configBean = new Table.FriendConfigBean();
        configBean.uid = uid;
        configBean.draft = draft;
        return configBean;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Friend) {
            Friend friend = (Friend) obj;
            // Fields are compared one by one, strings through StringUtils.equals and ints
            // directly.
            return StringUtils.equals(uid, friend.uid)
                    && StringUtils.equals(nickname, friend.nickname)
                    && StringUtils.equals(remarkName, friend.remarkName)
                    && StringUtils.equals(face, friend.face)
                    && sex == friend.sex
                    && age == friend.age
                    && level == friend.level
                    && lev == friend.lev
                    && StringUtils.equals(constellation, friend.constellation)
                    && StringUtils.equals(setId, friend.setId);
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Uses the same fields as equals except face; leaving a field out still keeps equal
        // objects hashing equally. Each step multiplies the running result by 31 and adds the next
        // field's hash.
        int result = StringUtils.hashCode(uid);
        result = 31 * result + StringUtils.hashCode(nickname);
        result = 31 * result + StringUtils.hashCode(remarkName);
        result = 31 * result + sex;
        result = 31 * result + age;
        result = 31 * result + level;
        result = 31 * result + lev;
        result = 31 * result + StringUtils.hashCode(constellation);
        result = 31 * result + StringUtils.hashCode(setId);
        return result;
    }


    @Override
    public String toString() {
        return "Friend{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", face='" + face + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", level=" + level +
                ", lev=" + lev +
                ", constellation='" + constellation + '\'' +
                ", draft='" + draft + '\'' +
                ", setId='" + setId + '\'' +
                ", setName='" + setName + '\'' +
                '}';
    }

    /**
     * Collects values through chained setters. Any field not set keeps its default when build
     * copies it: null for strings and 0 for ints.
     */
    public static class Builder {

        private String faceImg;
        private String nickName;
        private String remarkName;
        private int sex;
        private String setId;
        private String setName;
        private String uid;
        private long themeStartTime;
        private int age;
        private int level;
        private int lev;
        private String constellation;
        private String draft;

        public Builder setFaceImg(String faceImg) {
            this.faceImg = faceImg;
            return this;
        }

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder setRemarkName(String remarkName) {
            this.remarkName = remarkName;
            return this;
        }


        public Builder setSex(int sex) {
            this.sex = sex;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setLev(int lev) {
            this.lev = lev;
            return this;
        }

        public Builder setSetId(String setId) {
            this.setId = setId;
            return this;
        }

        public Builder setSetName(String setName) {
            this.setName = setName;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setThemeStartTime(long themeStartTime) {
            this.themeStartTime = themeStartTime;
            return this;
        }


        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public Builder setConstellation(String constellation) {
            this.constellation = constellation;
            return this;
        }

        public Friend build() {
            return new Friend(this);
        }
    }

    /**
     * Maps faceImg to face and nickName to nickname; the remaining values copy across under the
     * same names.
     */
    private Friend(Builder builder) {
        this.face = builder.faceImg;
        this.nickname = builder.nickName;
        this.remarkName = builder.remarkName;
        this.sex = builder.sex;
        this.setId = builder.setId;
        this.setName = builder.setName;
        this.draft = builder.draft;
        this.uid = builder.uid;
        this.age = builder.age;
        this.lev = builder.lev;
        this.level = builder.level;
        this.constellation = builder.constellation;
    }

    /**
     * 显示昵称的时候使用这个方法，先取的是备注名
     */
    public String getDisplayName() {
        // A non-empty remark name wins; otherwise the nickname is returned, even if null. For
        // remark "" and nickname "abc" the result is "abc".
        if (StringUtils.isNotEmpty(remarkName)) {
            return remarkName;
        }
        return nickname;
    }

    /**
     * 排序的时候使用这个方法，取的是昵称
     * 先转化成拼音，如果拼音的第一位不是字母的话，转换{@link #firstLetter}为'#'
     */
    public String getSortKey() {

        // Sorting goes by the nickname only, not the remark name, so the sort key can differ from
        // the name shown by getDisplayName.
        pinyin = ChangeToPinYinUtils.getPinYin(nickname);

        // Takes the first character of the pinyin string and upper-cases it. For example, a result
        // beginning with "z" gives "Z".
        firstLetter = pinyin.substring(0, 1).toUpperCase();

        // Anything outside A to Z after upper-casing, such as a digit or symbol, is grouped under
        // "#". For example, a pinyin result starting with "9" returns "#".
        if (!firstLetter.matches("[A-Z]")) {
            firstLetter = "#";
        }

        return firstLetter;
    }


}
