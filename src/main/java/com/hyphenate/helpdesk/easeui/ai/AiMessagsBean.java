/*
 * Holds one generated auto-reply: the reply text, its time in milliseconds, its message id and the
 * two user names. KfAiMatching.AiReply fills one and copies its fields onto a received text
 * message, with toChatUsername as the sender and currentUserName as the receiver.
 */
package com.hyphenate.helpdesk.easeui.ai;

public class AiMessagsBean {
    public String reply;
    public long messageTime;
    public String msgId;
    public String toChatUsername;
    public String currentUserName;

    public AiMessagsBean() {
    }

    /**
     * The arguments come in a different order from the fields: both names come before the time and
     * the id, so check the order when calling.
     */
    public AiMessagsBean(String reply, String toChatUsername, String currentUserName, long messageTime, String msgId) {
        this.reply = reply;
        this.toChatUsername = toChatUsername;
        this.currentUserName = currentUserName;
        this.messageTime = messageTime;
        this.msgId = msgId;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getReply() {
        return reply;
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setToChatUsername(String toChatUsername) {
        this.toChatUsername = toChatUsername;
    }
}
