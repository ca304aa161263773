/*
 * Stand-in for the Easemob Kefu SDK (not served by any registry here): the conversations of the
 * local chat, kept in memory while the app runs.
 */
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChatManager {
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();

    /**
     * The conversation with that service number, begun when there is none yet.
     */
    public synchronized Conversation getConversation(String conversationId) {
        Conversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            conversation = new Conversation(conversationId);
            conversations.put(conversationId, conversation);
        }
        return conversation;
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (Conversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}
