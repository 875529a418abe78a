/*
 * Tells which profile field was edited, using one of the EDIT_USER_ codes, and may carry the new
 * value as text.
 */
package com.ixnetor.community.entity.eventbus;

public class EditInfoEvent {

    /**
     * Codes 10 to 15 are unused, and height and weight take 16 and 17.
     */
    public static final int EDIT_USER_FACE_EVENT = 1, EDIT_USER_BIRTHDAY_EVENT = 2,
        EDIT_USER_NICKNAME_EVENT = 3, EDIT_USER_SEX_EVENT = 4, EDIT_USER_REGION_EVENT = 5,
        EDIT_USER_SCHOOL_EVENT = 6, EDIT_USER_PERSONAL_DES = 7, EDIT_USER_CONSTELLATION = 8,
        EDIT_USER_SALARY = 9, EDIT_USER_HEIGHT = 16, EDIT_USER_WEIGHT = 17;
    public int type;
    public String value;

    public EditInfoEvent(int type) {
        this.type = type;
    }

    public EditInfoEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
