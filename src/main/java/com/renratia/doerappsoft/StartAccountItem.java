/*
 * Mutable id and name pair for one account set entry on the start screen, filled by
 * StartAccountCallback. Both fields start as empty strings and are changed through setters.
 */
package com.renratia.doerappsoft;

// 数据集
public class StartAccountItem {
    /**
     * Id
     */
    public String id;
    /**
     * Name
     */
    public String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StartAccountItem(DoerAppStart start) {
        owner = start;
        id = "";
        name = "";
    }

    final DoerAppStart owner;
}
