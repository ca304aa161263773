/*
 * Stand-in for the Kefu SDK's easeui module (not served by any registry here): the chat screen's
 * rows, one per message of its conversation; the app's UserProfileProvider sets each row's
 * nickname and avatar.
 */
package com.hyphenate.helpdesk.easeui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private final Context context;
    private final Conversation conversation;
    private final boolean showUserNick;
    private List<Message> messages;

    public MessageAdapter(Context context, Conversation conversation, boolean showUserNick) {
        this.context = context;
        this.conversation = conversation;
        this.showUserNick = showUserNick;
        this.messages = conversation.getAllMessages();
    }

    public Conversation getConversation() {
        return conversation;
    }

    /**
     * Reads the conversation again and redraws the rows.
     */
    public void refresh() {
        messages = conversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = getItem(position);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        ImageView avatar = new ImageView(context);
        avatar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        TextView nick = new TextView(context);
        nick.setVisibility(showUserNick ? View.VISIBLE : View.GONE);
        TextView text = new TextView(context);
        text.setText(message.getBody() == null ? "" : message.getBody().getMessage());
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(nick);
        column.addView(text);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(size / 4, size / 4, size / 4, size / 4);
        boolean received = message.direct() == Message.Direct.RECEIVE;
        row.setGravity(received ? Gravity.START : Gravity.END);
        row.addView(received ? avatar : column);
        row.addView(received ? column : avatar);
        UIProvider.UserProfileProvider provider = UIProvider.getInstance().getUserProfileProvider();
        if (provider != null) {
            provider.setNickAndAvatar(context, message, avatar, nick);
        }
        return row;
    }
}
