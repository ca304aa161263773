/*
 * Stand-in for the Easemob Kefu SDK (not served by any registry here): the service account a
 * conversation or message comes from. The local chat has none, so callers get null.
 */
package com.hyphenate.chat;

public class OfficialAccount {
    private final String name;
    private final String img;

    public OfficialAccount(String name, String img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
