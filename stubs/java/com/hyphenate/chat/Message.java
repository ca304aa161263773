/*
 * Stand-in for the Easemob Kefu SDK (not served by any registry here): one chat message of the
 * local chat. A received message is unread until its conversation is read.
 */
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.AgentInfo;

public class Message {
    public enum Type { TXT }

    public enum Direct { SEND, RECEIVE }

    private final Type type;
    private final Direct direct;
    private EMTextMessageBody body;
    private String from;
    private String to;
    private long messageTime = System.currentTimeMillis();
    private String msgId = "msg" + System.nanoTime();
    boolean unread;
    public AgentInfo agentInfo;
    public OfficialAccount officialAccount;

    private Message(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.unread = direct == Direct.RECEIVE;
    }

    public static Message createReceiveMessage(Type type) {
        return new Message(type, Direct.RECEIVE);
    }

    public static Message createSendMessage(Type type) {
        return new Message(type, Direct.SEND);
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public void setBody(EMTextMessageBody body) {
        this.body = body;
    }

    public String from() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String to() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public OfficialAccount getOfficialAccount() {
        return officialAccount;
    }

    /**
     * The other side of the conversation the message belongs to.
     */
    public String peer() {
        return direct == Direct.RECEIVE ? from : to;
    }
}
