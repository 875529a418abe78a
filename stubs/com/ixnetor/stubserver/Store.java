// Stand-in for the app server's user database, in memory: accounts (phone and password, third
// party sign-ins, tokens), the SMS codes sent, and what each user has set.
package com.ixnetor.stubserver;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {
    static final Gson GSON = new Gson();

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, String> invites = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextUid = 10001;

    public static class Account {
        public int uid;
        public String phone;
        public String password;
        public String token;
        public String nickname;
        public int sex;
        public String birth = "2000-01-01";
        /** counted from the birthday, and again whenever a birthday is stored */
        public int age = age(birth);
        public String constellation = "摩羯座";
        public String face = "";
        public String addr = "";
        public int level = 1;
        public int lev = 1;
        public int rich;
        public String diamond = "0";
        public String gold = "0";
        public String money = "0";
        /** gifts in the user's bag: gid to how many */
        public final Map<Integer, Integer> bag = new LinkedHashMap<>();
        /** third-party sign-ins bound to the account: openType (1 QQ, 2 WeChat, 3 Weibo) to openId */
        public final Map<Integer, String> openIds = new LinkedHashMap<>();
        /** privacy settings: 0 shown in "nearby"; 1 hides the level, 2 shows it */
        public int showNearby;
        public int invflag = 2;
        /** live setting: big eyes and slim face (1 on) */
        public int bigEyesSlimFace;
        /** friends (uid to the group they are in: "1" friends, "666" blacklisted friends, "999" blacklisted others) */
        public final Map<Integer, String> friends = new LinkedHashMap<>();
        /** the group a blacklisted friend was in before */
        public final Map<Integer, String> groupBeforeBlack = new LinkedHashMap<>();
        /** the names this user has given friends (uid to remark) */
        public final Map<Integer, String> remarks = new LinkedHashMap<>();
        /** uids this user follows */
        public final List<Integer> follows = new ArrayList<>();
        /** youth mode: 1 off, 2 on; its own password */
        public int childMode = 1;
        public String childPassword;
    }

    public synchronized Account register(String phone, String password, String nickname, int sex) {
        Account account = new Account();
        account.uid = nextUid++;
        account.phone = phone;
        account.password = password;
        account.nickname = nickname;
        account.sex = sex;
        accounts.put(account.uid, account);
        return account;
    }

    public synchronized Account byUid(int uid) {
        return accounts.get(uid);
    }

    public synchronized Account byPhone(String phone) {
        for (Account account : accounts.values()) {
            if (phone != null && phone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account byOpenId(int openType, String openId) {
        for (Account account : accounts.values()) {
            if (openId != null && openId.equals(account.openIds.get(openType))) {
                return account;
            }
        }
        return null;
    }

    /** The logged-in account the uid and token name, or null. */
    public synchronized Account byToken(String uid, String token) {
        if (uid == null || token == null) {
            return null;
        }
        try {
            Account account = accounts.get(Integer.valueOf(uid));
            return account != null && token.equals(account.token) ? account : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** Whole years from a birthday (yyyy-MM-dd) to today. */
    static int age(String birth) {
        return Period.between(LocalDate.parse(birth), LocalDate.now()).getYears();
    }

    /** Logs the account in: a new token, so a token given out before stops working. */
    public synchronized String login(Account account) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        return account.token;
    }

    /**
     * An invitation: the invite page took the new user's phone for the referrer, and the app
     * gets ixnetor://..._reg_<phone>_<hash> on the clipboard. Returns the hash.
     */
    public synchronized String invite(String phone, int referrerUid) {
        String hash = referrerUid + "x" + (1000 + random.nextInt(9000));
        invites.put(hash, phone);
        return hash;
    }

    /** The phone an invitation was made for; the invitation is then used up. */
    public synchronized String takeInvite(String hash) {
        return invites.remove(hash);
    }

    /** "Sends" an SMS code to the phone: the code is kept (and printed, as the phone would show it). */
    public synchronized String sendSms(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(phone, code);
        System.out.println("StubServer: SMS to " + phone + ": " + code);
        return code;
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True once for the right code; the code is then used up. */
    public synchronized boolean checkSms(String phone, String code, boolean useUp) {
        boolean right = code != null && code.equals(smsCodes.get(phone));
        if (right && useUp) {
            smsCodes.remove(phone);
        }
        return right;
    }
}
