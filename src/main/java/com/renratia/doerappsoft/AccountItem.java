/*
 * Mutable id and name pair for one account set entry, created by AccountListCallback and read by
 * AccountSpinnerListener; both fields start as empty strings.
 */
package com.renratia.doerappsoft;

// 数据集
public class AccountItem {
    /**
     * Id
     */
    public String id;
    /**
     * Name
     */
    public String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AccountItem(DoerAppLogin login) {
        owner = login;
        id = "";
        name = "";
    }

    final DoerAppLogin owner;
}
