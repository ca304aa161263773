/*
 * Listener whose notice does nothing unless a subclass overrides it.
 */
package com.hyphenate.helpdesk.easeui.ai;

public abstract class OnAiListener {

    public void notice(String userName){

    }

}
