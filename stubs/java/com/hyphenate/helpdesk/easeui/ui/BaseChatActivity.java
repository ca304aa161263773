/*
 * Stand-in for the Kefu SDK's easeui module (not served by any registry here): a plain chat
 * screen. It shows the conversation with the service number it was opened for, marks it read
 * while it shows, and sends text; after each sent text the app's KfAiMatching may add its keyword
 * reply.
 */
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.KefuConversationManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;
import com.hyphenate.helpdesk.easeui.ai.KfAiMatching;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

public class BaseChatActivity extends Activity {
    /**
     * The conversation a chat screen shows now; null when none is in front.
     */
    public static String showingConversationId;

    public String toChatUsername;
    public MessageAdapter messageAdapter;
    public TextView titleView;
    public ListView listView;
    public EditText inputView;
    public Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toChatUsername = getIntent().getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);
        String title = getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME);
        messageAdapter = new MessageAdapter(this,
                ChatClient.getInstance().chatManager().getConversation(toChatUsername),
                getIntent().getBooleanExtra(IntentBuilder.EXTRA_SHOW_USER_NICK, false));

        titleView = new TextView(this);
        titleView.setText(TextUtils.isEmpty(title) ? toChatUsername : title);
        titleView.setTextSize(18);
        listView = new ListView(this);
        listView.setAdapter(messageAdapter);
        inputView = new EditText(this);
        sendButton = new Button(this);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> sendText(inputView.getText().toString()));

        LinearLayout inputRow = new LinearLayout(this);
        inputRow.addView(inputView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(sendButton);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleView);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputRow);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showingConversationId = toChatUsername;
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        showingConversationId = null;
    }

    public void sendText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Message message = Message.createSendMessage(Message.Type.TXT);
        message.setBody(new EMTextMessageBody(text));
        message.setFrom(ChatClient.getInstance().currentUserName());
        message.setTo(toChatUsername);
        KefuConversationManager.getInstance().saveMessage(message);
        inputView.setText("");
        KfAiMatching.getInstance().AiReply(text, messageAdapter, toChatUsername);
        refresh();
    }

    /**
     * Shows the conversation as it is now; what shows is read.
     */
    public void refresh() {
        messageAdapter.getConversation().markAllMessagesAsRead();
        messageAdapter.refresh();
        listView.setSelection(messageAdapter.getCount() - 1);
    }
}
