/*
 * Stand-in for the Easemob Kefu SDK (not served by any registry here): stores a message in its
 * conversation. The agent's side, which nothing here plays, delivers its messages through
 * saveMessage too; a received message that no open chat screen shows is announced by the
 * notifier.
 */
package com.hyphenate.chat;

import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity;

public class KefuConversationManager {
    private static final KefuConversationManager instance = new KefuConversationManager();

    public static KefuConversationManager getInstance() {
        return instance;
    }

    public void saveMessage(Message message) {
        String peer = message.peer();
        ChatClient.getInstance().chatManager().getConversation(peer).addMessage(message);
        Notifier notifier = UIProvider.getInstance().getNotifier();
        if (message.unread && notifier != null && !peer.equals(BaseChatActivity.showingConversationId)) {
            notifier.notify(message);
        }
    }
}
