/*
 * Initialises the Hyphenate help-desk ChatClient with fixed options. Only when that succeeds does
 * it set up the UIProvider with two providers. One fills the nickname and avatar views for each
 * chat message; the other builds the notification text and the tap intent for incoming messages. A
 * single eagerly created instance holds the uiProvider that setupProviders relies on. Avatars are
 * loaded with Glide after a default drawable is shown.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.hyphenate.chat.OfficialAccount;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.tordevik.oldcamera.R;

/**
 * 帮助台管理类：负责与环信帮助台 SDK 初始化及 UI 提供者配置。
 * 提供者：
 * - UserProfileProvider：根据消息方向与来源设置昵称/头像（坐席、访客）
 * - NotificationInfoProvider：根据消息内容生成通知文案与启动意图
 * 默认配置：
 * - Appkey, TenantId, AppVersion 按需替换
 */
public class HelpDeskManager {
    public UIProvider uiProvider;
    /**
     * Created when the class loads, so getInstance always returns this same object.
     */
    public static HelpDeskManager instance = new HelpDeskManager();
    public static synchronized HelpDeskManager getInstance() {
        return instance;
    }
    /**
     * 初始化客服 SDK，成功后初始化 UIProvider 并设置头像昵称与通知栏的 provider。
     */
    public void init(Context context){
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_APPKEY");
        options.setTenantId("YOUR_TENANT_ID");

        // 显示坐席输入状态
        options.showAgentInputState();
        // 显示访客等待人数
        options.showVisitorWaitCount();
        // 显示消息预计应答时间
        options.showMessagePredict();
        // 关闭控制台log
        options.setConsoleLog(false);
        // 设置版本号
        options.setAppVersion("1.2.6");
        // When init returns false, uiProvider stays null and no providers are registered.
        if (ChatClient.getInstance().init(context, options)) {
            uiProvider = UIProvider.getInstance();
            uiProvider.init(context);
            setupProviders(context );
        }
    }
    /**
     * Requires uiProvider to be set: the notifier lookup below dereferences this.uiProvider, so
     * calling this before a successful init throws NullPointerException.
     */
    public final void  setupProviders(Context context){
        // 设置头像和昵称的provider
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(final Context context,
                                         final Message message,
                                         final ImageView userAvatarView, final TextView usernickView) {
                // 每一条消息都调用此方法
                if (message.direct() == Message.Direct.RECEIVE) {
                    //接收到的消息
                    //设置坐席头像和昵称
                    AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
                    //官方账号
                    OfficialAccount officialAccount = message.getOfficialAccount();
                    // The sender id is the fallback nickname. It is replaced below only when the
                    // agent info has a non-empty nickname.
                    if(usernickView != null) usernickView.setText(message.from());
                    if (agentInfo != null) {
                        if(!TextUtils.isEmpty(agentInfo.getNickname()))
                            if (usernickView != null)
                                usernickView.setText(agentInfo.getNickname());
                    }
                    if (userAvatarView != null) {
                        // The default drawable is set first, so the view shows it when no URL is
                        // available and while a Glide load is pending.
                        userAvatarView.setImageResource(R.drawable.default_avatar);
                        if(officialAccount!=null && !TextUtils.isEmpty(officialAccount.getImg())){
                            String avatarUrl = officialAccount.getImg();
                            if(TextUtils.isEmpty(avatarUrl)) return;
                            // A value without a scheme, such as one starting with "//", gets
                            // "http:" prepended before loading.
                            if (!avatarUrl.startsWith("http")) {
                                avatarUrl = "http:" + avatarUrl;
                            }
                            //设置头像
                            RequestOptions options = RequestOptions.placeholderOf(R.drawable.default_avatar)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL);
                            Glide.with(context)
                                    .load(avatarUrl)
                                    .apply(options)
                                    .into(userAvatarView);
                        }
                        // This runs after the official-account load. A non-empty agent avatar
                        // therefore issues the later Glide request into the same view, cropped to
                        // a circle, and that image is the one that ends up displayed.
                        if (agentInfo != null) {
                            if(!TextUtils.isEmpty(agentInfo.getAvatar()))
                                if (userAvatarView != null) {
                                    String avatarUrl = agentInfo.getAvatar();
                                    if (TextUtils.isEmpty(avatarUrl)) return;
                                    if (!avatarUrl.startsWith("http")) {
                                        avatarUrl = "http:" + avatarUrl;
                                    }    //设置头像
                                    RequestOptions options = RequestOptions.placeholderOf(R.drawable.default_avatar)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                                    Glide.with(context)
                                            .load(avatarUrl)
                                            .apply(options)
                                            .circleCrop()
                                            .into(userAvatarView);
                                }
                        }
                    }}else{
                    // 显示自己(访客)的头像
                    if (userAvatarView != null) {
                        // Outgoing messages always show the default avatar, and the nickname view
                        // is left untouched.
                        userAvatarView.setImageResource(R.drawable.default_avatar);
                    }
                }
            }
        });
        //设置通知栏栏目内容的provider
        this.uiProvider.getNotifier().setNotificationInfoProvider(new Notifier.NotificationInfoProvider() {
            @Override
            public String getDisplayedText(Message message) {
                // 设置状态栏的消息提示，文本消息中的表情替换为[表情]
                String ticker = CommonUtils.getMessageDigest(message, context);
                if (message.getType() == Message.Type.TXT) {
                    // Bracketed tokens of two or three characters become "[表情]". For example,
                    // "好[微笑]" becomes "好[表情]". Any other short bracketed text is replaced the same
                    // way.
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                return message.from() + ": " + ticker;
            }
            @Override
            public String getLatestText(Message message, int fromUsersNum, int messageNum) {
                return null; // 返回null时，将会使用内部的默认内容
            }
            @Override
            public Intent getLaunchIntent(Message message) {
                // 设置点击通知栏跳转事件
                Conversation conversation = ChatClient.getInstance().chatManager().getConversation(message.from());
                String title = null;
                if(conversation.officialAccount()!=null){
                    title = conversation.officialAccount().getName();
                }
                return new IntentBuilder(context)
                        .setTargetClass(BaseChatActivity.class)
                        .setServiceIMNumber(conversation.conversationId())
                        .setTitleName(title)
                        .setShowUserNick(true)  //是否显示坐席昵称
                        .build();
            }

            @Override
            public int getSmallIcon(Message message) {
                // 设置小图标，这里为默认
                return 0;
            }



            @Override
            public String getTitle(Message message) {
                // 修改标题,这里使用默认
                return null;
            }
        });
    }
}
