package com.allen.contact;

/**
 * One phone number of a contact of the phone book.
 */
public class Contact {
    public int contactsId;
    public String phoneNumber;
    public String displayName;
}
