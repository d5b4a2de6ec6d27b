// Stand-in for RongCloud IMKit's RongIM (no IM server here): keeps providers, caches and the conversations opened, opens the app's conversation screens.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static RongIM instance = new RongIM();
    private static UserInfoProvider userInfoProvider;
    private static GroupInfoProvider groupInfoProvider;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<String, Group> groupInfoCache = new HashMap<>();
    private boolean messageAttachedUserInfo;
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();
    /** Conversations opened on this device, latest first: {type name, target id}. */
    private final List<String[]> conversations = new ArrayList<>();
    /** Told when a conversation opens or user or group info arrives, as the kit's lists refresh then. */
    private final List<Runnable> listeners = new ArrayList<>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public static void init(Context context) {
        instance = new RongIM();
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
    }

    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        changed();
    }

    public void refreshGroupInfoCache(Group group) {
        groupInfoCache.put(group.getId(), group);
        changed();
    }

    private void changed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Runnable r : new ArrayList<>(listeners)) r.run();
            }
        });
    }

    /** For the stand-in's conversation list: runs on every change of the conversations or the info caches. */
    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /** The conversations' titles, latest first. */
    public List<String> conversationNames() {
        List<String> names = new ArrayList<>();
        for (String[] c : conversations) names.add(name(c[0], c[1]));
        return names;
    }

    /** Opens the conversation at a position of conversationNames(). */
    public void openConversation(Context context, int position, String title) {
        String[] c = conversations.get(position);
        startConversation(context, Conversation.ConversationType.valueOf(c[0].toUpperCase(java.util.Locale.US)), c[1], title);
    }

    /** The name of a conversation's user or group: cached, else asked of the app's provider (which may answer later through the cache). */
    private String name(String type, String targetId) {
        boolean group = Conversation.ConversationType.GROUP.getName().equals(type);
        Object info = group ? groupInfoCache.get(targetId) : userInfoCache.get(targetId);
        if (info == null && (group ? groupInfoProvider : userInfoProvider) != null)
            info = group ? groupInfoProvider.getGroupInfo(targetId) : userInfoProvider.getUserInfo(targetId);
        return info == null ? targetId : group ? ((Group) info).getName() : ((UserInfo) info).getName();
    }

    public void logout() {
        userInfoCache.clear();
        groupInfoCache.clear();
        conversations.clear();
    }

    /** Opens rong://<package>/conversation/<type>?targetId=..&title=.. inside the app, the way its conversation screen is declared. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        for (String[] c : new ArrayList<>(conversations))
            if (c[0].equals(type.getName()) && c[1].equals(targetId)) conversations.remove(c);
        conversations.add(0, new String[]{type.getName(), targetId});
        changed();
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    /** Leaving a group needs no IM server here; the answer comes on the main thread like the SDK's. */
    public void quitGroup(String groupId, final RongIMClient.OperationCallback callback) {
        groupInfoCache.remove(groupId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status = notificationStatus.get(type.getName() + targetId);
        callback.onSuccess(status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            Conversation.ConversationNotificationStatus status,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        notificationStatus.put(type.getName() + targetId, status);
        if (callback != null) {
            callback.onSuccess(status);
        }
    }
}
