/*
 * Stand-in for the Easemob Kefu SDK (not served by any registry here): the messages exchanged with
 * one service number, kept in memory in time order.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String conversationId;
    private final List<Message> messages = new ArrayList<>();

    Conversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    public OfficialAccount officialAccount() {
        return null;
    }

    /**
     * Adds a message once: a message with an id already held is not added again.
     */
    public synchronized void addMessage(Message message) {
        for (Message held : messages) {
            if (held.getMsgId().equals(message.getMsgId())) {
                return;
            }
        }
        int index = messages.size();
        while (index > 0 && messages.get(index - 1).getMsgTime() > message.getMsgTime()) {
            index--;
        }
        messages.add(index, message);
    }

    public synchronized List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (Message message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (Message message : messages) {
            message.unread = false;
        }
    }
}
