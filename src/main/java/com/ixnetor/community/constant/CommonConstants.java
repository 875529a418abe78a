/*
 * Converts the Sex enum to and from three forms: its ordinal, its constant name, and a localized
 * string resource read through YzApplication.context. Each from method returns the matching
 * constant and throws IllegalArgumentException for anything else, so callers must pass values
 * produced by the matching to method.
 */
package com.ixnetor.community.constant;

import android.content.res.Resources;

import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

public class CommonConstants {

    public enum Sex {
        girl, boy;

        /**
         * girl is declared first, so girl maps to 0 and boy to 1; reordering the constants changes
         * every stored value.
         */
        public static int toInt(Sex s) {
            return s.ordinal();
        }

        public static String toString(Sex s) {
            return s.toString();
        }

        public static String toResourceString(Sex s) {
            Resources res = YzApplication.context.getResources();
            switch (s) {
                case boy:
                    return res.getString(R.string.sex_boy);
                case girl:
                    return res.getString(R.string.sex_girl);
                // Unreachable while only girl and boy exist; a null argument throws
                // NullPointerException at the switch instead.
                default:
                    return res.getString(R.string.sex_boy);
            }
        }

        public static Sex fromInt(int n) {
            if (n == Sex.boy.ordinal())
                return Sex.boy;
            else if (n == Sex.girl.ordinal())
                return Sex.girl;
            else
                throw new IllegalArgumentException("sex must be the same with Sex.boy.ordinal() or Sex.girl.ordinal()");
        }

        /**
         * The match is exact and case-sensitive, so "boy" matches but "Boy" throws; a null
         * argument throws NullPointerException.
         */
        public static Sex fromString(String s) {
            if (s.equals(Sex.boy.toString()))
                return Sex.boy;
            else if (s.equals(Sex.girl.toString()))
                return Sex.girl;
            else
                throw new IllegalArgumentException("sex must be the same with boy.toString() or girl.toString()");
        }

        /**
         * Compares against the strings of the current locale, so text saved under another language
         * throws.
         */
        public static Sex fromResourceString(String r) {
            if (r.equals(YzApplication.context.getResources().getString(R.string.sex_boy)))
                return Sex.boy;
            else if (r.equals(YzApplication.context.getResources().getString(R.string.sex_girl)))
                return Sex.girl;
            else
                throw new IllegalArgumentException("sex must be the same with {R.string.sex_boy} or {R.string.sex_girl}");
        }

    }
}
