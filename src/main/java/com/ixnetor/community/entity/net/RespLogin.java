/*
 * Login response carrying uid, token and platuid, plus a pwd field.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespLogin extends BaseBean {
    public String uid;
    public String token;
    public String platuid;

    public String pwd;

    @Override
    public String toString() {
        // The printed form leaves out pwd and the inherited fields.
        return "RespLogin{" +
                "uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", platuid='" + platuid + '\'' +
                '}';
    }

    /**
     * Returns true only for the inherited result codes -10, -11 and -26; any other code, including
     * 0, gives false.
     */
    public boolean isProcessedCode(){
        return code==-10||code==-11||code==-26;
    }
}
