/*
 * Holds a list of accounts plus an index marking the current one, and offers a factory that starts
 * a set with one account.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.community.entity.net.RespSyncMe;

import java.util.ArrayList;
import java.util.List;

public class AccountSet {

  private List<Account> accounts;
  private int currentIndex;

  public List<Account> getAccounts() {
    return accounts;
  }

  public void setAccounts(List<Account> accounts) {
    this.accounts = accounts;
  }

  public int getCurrentIndex() {
    return currentIndex;
  }

  public void setCurrentIndex(int currentIndex) {
    this.currentIndex = currentIndex;
  }

  /**
   * Creating the Account here also writes its login flags to shared preferences. The new account
   * is the only list element, at index 0, and currentIndex is set to match.
   */
  public static AccountSet newAccountSet(String token, String uid, RespSyncMe me, int loginType) {
    AccountSet set = new AccountSet();
    ArrayList<Account> accounts = new ArrayList<>();
    Account account = new Account(me, uid, token, loginType);
    accounts.add(account);
    set.setAccounts(accounts);
    set.setCurrentIndex(0);
    return set;
  }

}
