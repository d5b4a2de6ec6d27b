/*
 * Message tab that hosts the RongIM conversation list and supplies RongIM with user and group
 * display data. onActivityCreated sets up the title bar, registers this fragment as both info
 * providers, then adds a ConversationListFragment into rong_content. Both provider methods always
 * return null and instead push a UserInfo or Group into RongIM's cache. They take it from the
 * local LinkedHashMap caches, or fetch it from the server and store it there first. The right
 * title text opens MyMessageGroupActivity.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.message.MyMessageGroupActivity;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;
import cn.calvarex.mobile.smart.community.model.MessageGroupInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.LinkedHashMap;

import retrofit2.Call;

public class MessageFragment extends BaseFragment implements RongIM.UserInfoProvider, RongIM.GroupInfoProvider {
    @BindView(R.id.topbar_left_img)
    ImageButton topbarLeftImg;
    @BindView(R.id.topbar_left_text)
    TextView topbarLeftText;
    @BindView(R.id.topbar_left)
    RelativeLayout topbarLeft;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_img)
    ImageButton topbarRightImg;
    @BindView(R.id.topbar_right_text)
    TextView topbarRightText;
    @BindView(R.id.topbar_right)
    RelativeLayout topbarRight;
    @BindView(R.id.rong_content)
    FrameLayout rongContent;
    /**
     * Set in onActivityCreated; initconversationlistFragment and onClick read it.
     */
    private Context mContext;
    /**
     * Created lazily when the first entry is fetched, so null until then; entries are only ever
     * added.
     */
    private LinkedHashMap<String, UserInfo> mUserInfoCache;
    private LinkedHashMap<String, Group> mGroupInfoCache;
    /**
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mMessageView = inflater.inflate(R.layout.fragment_message, container, false);
        mUnbinder = ButterKnife.bind(this, mMessageView);

        return mMessageView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws IllegalStateException on a second call, so the reference is
        // cleared after the first.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext must be set before initconversationlistFragment reads it.
        mContext = getContext();

        //初始化标题
        initTitle();

        //根据 Id 提供 用户信息
        findUserById();

        //初始化会话列表
        initconversationlistFragment();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        topbarRight.setVisibility(View.VISIBLE);//右边的可见不可见

        topbarRightImg.setVisibility(View.GONE);//右边的imgbtn隐藏

        topbarRightText.setVisibility(View.VISIBLE);//右边的Tv可见
        topbarRightText.setText("\u7fa4\u7ec4");

        topbarTitle.setVisibility(View.VISIBLE);//标题可见
        topbarTitle.setText("\u6d88\u606f");
    }

    /**
     * 根据 Id 提供 用户信息
     */
    private void findUserById() {
        RongIM.setUserInfoProvider(this, true);
        RongIM.setGroupInfoProvider(this, true);

    }


    /**
     * 根据 Id 提供 用户信息
     *
     * @param userId 需要用户信息的用户ID
     * @return 始终为 null，用户信息通过刷新缓存提供
     */
    @Override
    public UserInfo getUserInfo(final String userId) {

        // On a cache hit the entry is pushed to RongIM at once. On a miss a request starts and
        // RongIM receives the result later through refreshUserInfoCache. Both paths return null.
        if (mUserInfoCache != null) {
            io.rong.imlib.model.UserInfo userinfo = mUserInfoCache.get(userId);
            if (userinfo != null) {
                RongIM.getInstance().refreshUserInfoCache(userinfo);
                return null;
            }
        }
        HttpUtils.getInstance().getDiscussUserForId2(userId).enqueue(new Callback<cn.calvarex.mobile.smart.community.model.UserInfo>() {
            @Override
            public void onResponse(Call<cn.calvarex.mobile.smart.community.model.UserInfo> call, retrofit2.Response<cn.calvarex.mobile.smart.community.model.UserInfo> response) {
                super.onResponse(call, response);
                // A null object caches nothing, so the next call for the same id requests it
                // again.
                if (issuccess) {

                    cn.calvarex.mobile.smart.community.model.UserInfo.ObjectBean objectBean = response.body().getObject();
                    if (objectBean == null) {
                        return;
                    }

                    UserInfo userInfo = new UserInfo(userId, objectBean.getVcName(), Uri.parse(objectBean.getHeadUrl()));
                    if (mUserInfoCache == null) {
                        mUserInfoCache = new LinkedHashMap<>();
                    }
                    mUserInfoCache.put(userId, userInfo);
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
            }
        });
        return null;
    }

    @Override
    public Group getGroupInfo(final String groupsId) {

        // Same flow as getUserInfo, keyed by group id, using the discussion name and URL from the
        // server.
        if (mGroupInfoCache != null) {

            Group group = mGroupInfoCache.get(groupsId);
            if (group != null) {
                RongIM.getInstance().refreshGroupInfoCache(group);
                return null;
            }
        }
        HttpUtils.getInstance().getDiscussForId(groupsId).enqueue(new Callback<MessageGroupInfo>() {
            @Override
            public void onResponse(Call<MessageGroupInfo> call, retrofit2.Response<MessageGroupInfo> response) {
                super.onResponse(call, response);
                if (issuccess) {
                    MessageGroupInfo info = response.body();

                    MessageGroupInfo.ObjectsBean objectsBean = info.getObject();
                    if (objectsBean == null) {
                        return;
                    }

                    Group group = new Group(groupsId, objectsBean.vcDiscussName, Uri.parse(objectsBean.vcUrl));

                    RongIM.getInstance().refreshGroupInfoCache(group);
                    if (mGroupInfoCache == null) {
                        mGroupInfoCache = new LinkedHashMap<>();
                    }
                    mGroupInfoCache.put(groupsId, group);
                }
            }
        });
        return null;
    }

    /**
     * 初始化会话列表
     */
    private void initconversationlistFragment() {
        ConversationListFragment conversationListFragment = new ConversationListFragment();

        // The URI has the app's package name as host, the path conversationlist, and the PRIVATE
        // and GROUP type names as query keys.
        Uri uri = Uri.parse("rong://" + mContext.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //个人会话不聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组会话不聚合显示
                .build();


        conversationListFragment.setUri(uri);

        FragmentManager fragmentManager = getChildFragmentManager();
        // If rong_content already holds a fragment, e.g. after the view is recreated, the new list
        // fragment is dropped so two lists do not stack.
        if (fragmentManager.findFragmentById(R.id.rong_content) != null) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.rong_content, conversationListFragment);
        // commitAllowingStateLoss lets the commit run even after state is saved, accepting that
        // the add may be lost on restore.
        transaction.commitAllowingStateLoss();

    }

    @OnClick(R.id.topbar_right_text)
    public void onClick() {
        startActivity(new Intent(mContext, MyMessageGroupActivity.class));
    }

}
