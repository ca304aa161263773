/*
 * Matches user input against an array of keyword rules and, on a match, inserts the rule's reply
 * into the chat as a text message received from the other party, then hands it to the conversation
 * manager's saveMessage. One shared instance from getInstance holds the rules, the on/off flag and
 * an optional listener. The setters return that shared instance so calls can be chained.
 * setAiBeanArr must run before AiReply, which does nothing while the rules are null or empty.
 * getReply scans the rules in order and calls the listener's notice for a matching rule marked
 * isNotice.
 */
package com.hyphenate.helpdesk.easeui.ai;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.KefuConversationManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;

public class KfAiMatching {
    public boolean isAiMatching=true;
    public static KfAiMatching kfAiMatching;
    public AiBean[] aiBeanArr;
    public OnAiListener onAiListener;

    public String phone="00000000000";
    public String description="这是一个简单的描述";//二级描述

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized KfAiMatching getInstance(){
        if (kfAiMatching==null){
            kfAiMatching=new KfAiMatching();
        }
        return kfAiMatching;
    }

    //只有true 才是自动回复 false,关闭自动回复
    public KfAiMatching setAiMatching(boolean aiMatching) {
        isAiMatching = aiMatching;
        return kfAiMatching;
    }

    public KfAiMatching setAiBeanArr(AiBean[] aiBeanArr){
        this.aiBeanArr=aiBeanArr;
        return kfAiMatching;
    }

    public KfAiMatching setOnAiListener(OnAiListener onAiListener){
        this.onAiListener=onAiListener;
        return kfAiMatching;
    }

    /**
     * 只解决关键字替换,如果关键字出现2个,如何解决? 以第一个关键字为准
     *
     * @param inputValue 输入信息
     * @param mAdapter   发送信息adapter
     * @param uid        会话对方账号,作为自动回复的发送方
     */

    public void AiReply(String inputValue, MessageAdapter mAdapter, String uid) {
        // Disabled matching, a missing adapter or an empty uid means no reply; uid becomes the
        // sender of the inserted message.
        if (!isAiMatching || mAdapter == null || uid.equals("")) {
            return;
        }

        if (aiBeanArr == null || aiBeanArr.length <= 0) {
            return;
        }

        String currentUserName = ChatClient.getInstance().currentUserName();
        String reply = getReply(inputValue, currentUserName);

        if (reply.equals("")) {
            return;
        }

        long timestamp = System.currentTimeMillis();

        // The time is now plus 1500 ms and the id is "ai" plus now: at 1000000 ms the message gets
        // time 1001500 and id "ai1000000".
        AiMessagsBean aiMessagsBean = new AiMessagsBean(reply, uid, currentUserName, timestamp + 1500, "ai" + timestamp);

        Message message = Message.createReceiveMessage(Message.Type.TXT);
        EMTextMessageBody messageBody = new EMTextMessageBody(aiMessagsBean.getReply());
        message.setBody(messageBody);
        message.setFrom(aiMessagsBean.getToChatUsername());
        message.setTo(aiMessagsBean.getCurrentUserName());

        message.setMessageTime(aiMessagsBean.getMessageTime());
        message.setMsgId(aiMessagsBean.getMsgId());

        // Added to the adapter's conversation so it shows at once, then passed to saveMessage on
        // the conversation manager.
        mAdapter.getConversation().addMessage(message);
        KefuConversationManager.getInstance().saveMessage(message);
    }

    private String getReply(String inputValue, String currentUserName) {
        // First match wins: rules in array order, then keywords in rule order, so the listener
        // fires only for the winning rule.
        for (int i = 0; i < aiBeanArr.length; i++) {
            AiBean ai = aiBeanArr[i];
            String[] keyword = ai.getKeyword();
            for (String s : keyword) {
                if (inputValue.contains(s)) {
                    if (ai.isNotice() && onAiListener != null) {
                        onAiListener.notice(currentUserName);
                    }
                    return ai.getReply();
                }
            }
        }
        return "";
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
