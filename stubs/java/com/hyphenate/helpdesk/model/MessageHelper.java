/*
 * Stand-in for the Easemob Kefu SDK (not served by any registry here): reads the agent a message
 * carries (null when it carries none, as every message of the local chat does).
 */
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

public class MessageHelper {
    public static AgentInfo getAgentInfo(Message message) {
        return message.agentInfo;
    }
}
