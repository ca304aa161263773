/*
 * Holds one auto-reply rule for KfAiMatching: a set of trigger words, the reply text to insert
 * when any of them matches, and a flag asking for the listener to be notified on a match.
 */
package com.hyphenate.helpdesk.easeui.ai;

public class AiBean {
    /**
     * Each entry is tested as a plain substring of the user's input; the first entry found selects
     * this rule.
     */
    public String[] keyword;
    public String reply;

    public boolean isNotice; //是否在会话中提示有新消息

    public AiBean() {

    }

    public AiBean(String[] keyword, String reply, boolean isNotice) {
        this.keyword = keyword;
        this.reply = reply;
        this.isNotice = isNotice;
    }

    public String[] getKeyword() {
        return keyword;
    }

    public String getReply() {
        return reply;
    }

    public boolean isNotice() {
        return isNotice;
    }

    public void setKeyword(String[] keyword) {
        this.keyword = keyword;
    }

    public void setNotice(boolean notice) {
        isNotice = notice;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
