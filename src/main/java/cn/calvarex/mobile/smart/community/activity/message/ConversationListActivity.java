/*
 * Shows the conversation screen and registers itself with RongIM as the provider of user and group
 * info. When the IM kit asks for a user or group, the activity answers from its own in-memory maps
 * if it can; otherwise it starts a network lookup. Either way the answer reaches the kit through
 * refreshUserInfoCache or refreshGroupInfoCache, and both provider methods always return null. The
 * two maps start as null and are created on the first successful response, so a cache hit is only
 * possible after a lookup has completed.
 */
package cn.calvarex.mobile.smart.community.activity.message;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.model.MessageGroupInfo;
import cn.calvarex.mobile.smart.community.net.HttpUtils;
import cn.calvarex.mobile.smart.community.net.callback.Callback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ConversationListActivity extends FragmentActivity implements RongIM.UserInfoProvider, RongIM.GroupInfoProvider{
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
    /**
     * Keyed by user id, filled only from successful lookups and never trimmed; the group map below
     * works the same way, keyed by group id.
     */
    private LinkedHashMap<String, UserInfo> mUserInfoCache;
    private LinkedHashMap<String, Group> mGroupInfoCache;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        ButterKnife.bind(this);

        // Providers are registered before the title is set, as part of creating the screen.
        findUserById();
        initTitle();
    }

    private void initTitle() {
        topbarLeft.setVisibility(View.VISIBLE);
        topbarTitle.setVisibility(View.VISIBLE);
        topbarTitle.setText("会话");
    }

    private void findUserById() {
        // Despite the method name, nothing is looked up here; it only registers this activity as
        // both providers.
        RongIM.setUserInfoProvider(this,true);
        RongIM.setGroupInfoProvider(this,true);
    }

    @OnClick(R.id.topbar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public UserInfo getUserInfo(final String userId) {
        // On a hit the cached entry is pushed to the kit and null is returned, so the kit gets the
        // data from the refresh call, not from the return value.
        if(mUserInfoCache != null){
            UserInfo userInfo = mUserInfoCache.get(userId);
            if(userInfo != null){
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                return null;
            }
        }
        // The id "rong" never goes to the network; it falls through to return null with no
        // refresh.
        if(!TextUtils.equals("rong",userId)){
            final Call<cn.calvarex.mobile.smart.community.model.UserInfo> call = HttpUtils.getInstance().getDiscussUserForId2(userId);
            call.enqueue(new Callback<cn.calvarex.mobile.smart.community.model.UserInfo>() {
                @Override
                public void onResponse(Call<cn.calvarex.mobile.smart.community.model.UserInfo> call, Response<cn.calvarex.mobile.smart.community.model.UserInfo> response) {
                    // super.onResponse runs first, and issuccess is only read after it.
                    super.onResponse(call, response);
                    if (issuccess) {
                        cn.calvarex.mobile.smart.community.model.UserInfo.ObjectBean objectBean = response.body().getObject();
                        // When the body has no object, nothing is cached or refreshed, so the next
                        // request for the same id triggers another network lookup.
                        if(objectBean != null){
                            // Written fully qualified because the app's own model class, also
                            // named UserInfo, is the response type.
                            io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(userId, objectBean.getNickname(), Uri.parse(objectBean.getHeadUrl()));
                            if(mUserInfoCache == null){
                                mUserInfoCache = new LinkedHashMap<>();
                            }
                            // Cached before the refresh, so a later request for this id is
                            // answered from the map without network.
                            mUserInfoCache.put(userId, userInfo);
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        }
                    }
                }
        });
        }
        // Always null; the real answer arrives later through the refresh call in the callback.
        return null;
    }

    @Override
    public Group getGroupInfo(final String groupsId) {
        if(mGroupInfoCache != null){
            Group groupInfo = mGroupInfoCache.get(groupsId);
            if(groupInfo != null){
                RongIM.getInstance().refreshGroupInfoCache(groupInfo);
                return null;
            }
        }
        // Unlike users, every group id that misses the map goes to the network, with no special id
        // skipped.
        Call<MessageGroupInfo> call = HttpUtils.getInstance().getDiscussForId(groupsId);
        call.enqueue(new Callback<MessageGroupInfo>() {


            @Override
            public void onResponse(Call<MessageGroupInfo> call, Response<MessageGroupInfo> response) {
                super.onResponse(call, response);
                if (issuccess) {
                    MessageGroupInfo messageGroupInfo = response.body();
                    MessageGroupInfo.ObjectsBean objectsBean = messageGroupInfo.getObject();
                    if (objectsBean == null) {
                        return;
                    }
                    // The group's display name and portrait come from vcDiscussName and vcUrl of
                    // the response object.
                    Group groupInfo = new Group(groupsId, objectsBean.vcDiscussName, Uri.parse(objectsBean.vcUrl));
                    RongIM.getInstance().refreshGroupInfoCache(groupInfo);
                    // Created lazily, so the cache check at the top of this method only finds
                    // entries after a response like this one.
                    if(mGroupInfoCache == null){
                        mGroupInfoCache = new LinkedHashMap<>();
                    }
                    mGroupInfoCache.put(groupsId, groupInfo);
                }
            }
        });
        return null;
    }
}
