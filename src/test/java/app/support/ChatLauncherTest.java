/*
 * Robolectric tests for opening the support chat from the main screen. Each test points the app's
 * server settings at the local test server, starts the chat SDK with AppInfo.initSdk and builds
 * MainActivity before calling ChatLauncher.startChat. The launch does not finish inside the call,
 * so tests poll with LocalServer.await until MainActivity has started another activity, then build
 * BaseChatActivity from that intent. The keyword-reply list in KfAiMatching is shared singleton
 * state and is cleared after every test.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.KefuConversationManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.ai.AiBean;
import com.hyphenate.helpdesk.easeui.ai.KfAiMatching;
import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.tordevik.oldcamera.LocalServer;
import com.tordevik.oldcamera.MyApplication;
import com.tordevik.oldcamera.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.pay.DeviceIdStore;

@RunWith(RobolectricTestRunner.class)
public class ChatLauncherTest {
    private Context app;
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before initSdk and the activity build so that the server settings already point at
        // the local server.
        LocalServer.get();
        app = MyApplication.getAppContext();
        AppInfo.initSdk(app);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
    }

    @After
    public void tearDown() {
        // Clears the keyword list so that a reply set by one test cannot answer messages in
        // another.
        KfAiMatching.getInstance().setAiBeanArr(null);
    }

    /**
     * What My page's tv_kf does; answers the chat screen it opened.
     */
    private BaseChatActivity startChat() throws InterruptedException {
        ChatLauncher.startChat(main);
        // await polls 100 times at 100 ms, so it gives up after about ten seconds and fails the
        // assert instead of hanging.
        assertTrue(LocalServer.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        return Robolectric.buildActivity(BaseChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theFirstChatRegistersTheVisitorLogsInAndOpensTheChat() throws Exception {
        ChatLauncher.startChat(main);
        // The progress dialog is up right after the call and closed by the time the chat screen
        // has started.
        assertTrue(ChatLauncher.progressDialog.isShowing());
        assertTrue(LocalServer.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertFalse(ChatLauncher.progressDialog.isShowing());
        // The chat username is "old" plus the stored user number, a dash and the stored user name;
        // number 1700000000 with name n gives old1700000000-n.
        assertEquals("old" + DeviceIdStore.getUserNumber(app) + "-" + DeviceIdStore.getUserName(app),
                ChatClient.getInstance().currentUserName());
        BaseChatActivity chat = Robolectric.buildActivity(BaseChatActivity.class, intent).setup().get();
        assertEquals("客服", chat.titleView.getText().toString());
        int[] wrongPassword = new int[1];
        // Logging in again with 123456 must fail with WRONG_PASSWORD, so the account made on the
        // first chat uses some other password.
        ChatClient.getInstance().login(ChatClient.getInstance().currentUserName(), "123456", new Callback() {
            public void onSuccess() {}
            public void onError(int code, String error) { wrongPassword[0] = code; }
            public void onProgress(int progress, String status) {}
        });
        assertEquals(ChatClient.WRONG_PASSWORD, wrongPassword[0]);
    }

    @Test
    public void anAccountThatExistsAlreadyLogsIn() throws Exception {
        // Registering this name first means startChat meets an account that already exists and
        // must still end logged in as it.
        DeviceIdStore.setUserNumber(app, "1700000000");
        String username = "old1700000000-" + DeviceIdStore.getUserName(app);
        ChatClient.getInstance().register(username, "123456", new Callback() {
            public void onSuccess() {}
            public void onError(int code, String error) {}
            public void onProgress(int progress, String status) {}
        });
        startChat();
        assertEquals(username, ChatClient.getInstance().currentUserName());
    }

    @Test
    public void aVisitorLoggedInOnAnEarlierStartGoesStraightToTheChat() throws Exception {
        startChat();
        // Calling initSdk again acts as a fresh app start. The started intent is then read without
        // await, so the chat must open within the startChat call.
        AppInfo.initSdk(app);
        ChatLauncher.startChat(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("客服", intent.getStringExtra(IntentBuilder.EXTRA_TITLE_NAME));
    }

    @Test
    public void aReceivedMessageShowsOnTheMainScreenUntilItIsRead() throws Exception {
        assertEquals(View.GONE, main.binding.kfUnreadCount.getVisibility());
        ChatLauncher.startChat(main);
        assertTrue(LocalServer.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent chat = shadowOf(main).getNextStartedActivity();
        Message message = Message.createReceiveMessage(Message.Type.TXT);
        message.setBody(new EMTextMessageBody("您好，请问有什么可以帮您？"));
        // Sends the message from the service number the chat screen was opened with.
        message.setFrom(chat.getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER));
        message.setTo(ChatClient.getInstance().currentUserName());
        KefuConversationManager.getInstance().saveMessage(message);
        // Pausing and resuming the main screen makes it show the unread count, 1 for the one saved
        // message.
        mainController.pause().resume();
        assertEquals(View.VISIBLE, main.binding.kfUnreadCount.getVisibility());
        assertEquals("1", main.binding.kfUnreadCount.getText().toString());

        mainController.pause();
        // Opening the chat screen in between marks the message read, so the badge is gone on the
        // next resume.
        Robolectric.buildActivity(BaseChatActivity.class, chat).setup();
        mainController.resume();
        assertEquals(View.GONE, main.binding.kfUnreadCount.getVisibility());
    }

    @Test
    public void aMessageHoldingAKeywordGetsTheKeywordsReplyAndOthersNone() throws Exception {
        // A single keyword entry: any sent text containing 会员 gets the given text as a received
        // reply.
        KfAiMatching.getInstance().setAiBeanArr(new AiBean[]{new AiBean(new String[]{"会员"}, "会员可在我的页面开通", false)});
        BaseChatActivity chat = startChat();
        chat.inputView.setText("怎么开通会员？");
        chat.sendButton.performClick();
        List<Message> messages = ChatClient.getInstance().chatManager().getConversation(chat.toChatUsername).getAllMessages();
        // The sent message and then the keyword reply, in that order.
        assertEquals(2, messages.size());
        assertEquals(Message.Direct.RECEIVE, messages.get(1).direct());
        assertEquals("会员可在我的页面开通", messages.get(1).getBody().getMessage());

        chat.inputView.setText("你好");
        chat.sendButton.performClick();
        // A message without the keyword adds only itself, taking the count from 2 to 3.
        assertEquals(3, chat.messageAdapter.getConversation().getAllMessages().size());
    }
}
