/*
 * Conversation screen that RongIM opens through the data address
 * rong://<package>/conversation/<type>?targetId=..&title=.. (declared in the manifest). The top bar
 * shows the title; for a group, the right text opens the group's members and settings. Leaving the
 * group there (Constans.FINISH on the EventBus) closes the conversation too.
 */
package cn.calvarex.mobile.smart.community.activity.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.utils.Constans;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imlib.model.Conversation;

/**
 * Must be started with a data Uri, because getData is dereferenced at once. targetId and title
 * come from its query, while the conversation type is the last path segment; for
 * /conversation/<type>?targetId=.. the query is not part of that comparison.
 */
public class ConversationActivity extends BaseActivity {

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
    @BindView(R.id.topbar_right)
    RelativeLayout topbarRight;
    @BindView(R.id.topbar_right_text)
    TextView topbarRightText;

    /**
     * Read once in onCreate and handed to the members page; it is null when the Uri has no
     * targetId.
     */
    private String targetId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        Uri uri = getIntent().getData();
        targetId = uri.getQueryParameter("targetId");
        showTopbarLeft(null);
        showTopbarTitle(uri.getQueryParameter("title"));
        // Only group conversations call showTopbarRight and reveal the right-hand area with its
        // member-list label; other types leave it as the layout sets it.
        if (Conversation.ConversationType.GROUP.getName().equals(uri.getLastPathSegment())) {
            showTopbarRight("群员列表");
        }
        // Registered here and unregistered in onDestroy, so FINISH events reach the page for its
        // whole life. The MainThread mode lets onEvent call finish directly.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(Message msg) {
        // Every posted android.os.Message reaches this method; only what == Constans.FINISH acts,
        // and the rest are ignored.
        if (msg.what == Constans.FINISH) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.topbar_left, R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                finish();
                break;
            case R.id.topbar_right_text:
                // Passes on the same targetId the conversation was opened with, so the members
                // page works on this group.
                Intent intent = new Intent(this, MessageGroupMembersActivity.class);
                intent.putExtra("targetId", targetId);
                startActivity(intent);
                break;
        }
    }
}
