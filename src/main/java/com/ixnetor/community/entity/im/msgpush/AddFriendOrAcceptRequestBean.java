package com.ixnetor.community.entity.im.msgpush;

import com.ixnetor.community.entity.im.BaseSingleMsg;

/**
 * Push of a friend request or of an accepted one; userinfo is the other user, with the group (setId) they were put in.
 */
public class AddFriendOrAcceptRequestBean extends BaseSingleMsg {

    public String content;
}
