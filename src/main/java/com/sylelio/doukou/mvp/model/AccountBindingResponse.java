/*
 * Carries the result of an account-binding request: an int type, the user's TokenBean and a list
 * of AccountListInfo entries. Each value is stored and returned exactly as given, with no checks
 * or copying.
 */
package com.sylelio.doukou.mvp.model;

import java.util.List;

public class AccountBindingResponse {

    private int type;
    private TokenBean userInfo;
    private List<AccountListInfo> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TokenBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(TokenBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<AccountListInfo> getList() {
        return list;
    }

    public void setList(List<AccountListInfo> list) {
        this.list = list;
    }


}
