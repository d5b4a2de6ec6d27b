/*
 * Settings of one group conversation, opened from the group's member screen with the group id as
 * "targetId". The switch shows and sets RongIM's do-not-disturb state of that group.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class MessageSettingActivity extends BaseActivity {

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
    @BindView(R.id.switch_nodisturb)
    Switch switchNodisturb;

    /**
     * Group id from the intent; it is null if the extra is missing, and it is passed to RongIM as
     * it is.
     */
    private String targetId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        ButterKnife.bind(this);
        showTopbarLeft(null);
        showTopbarTitle("消息设置");
        // Read before the status query, and read again by the switch listener on every change.
        targetId = getIntent().getStringExtra("targetId");

        // The lookup is asynchronous; until onSuccess runs, the switch shows its layout default
        // and has no listener.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, targetId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        // Checked means DO_NOT_DISTURB; every other status shows as unchecked.
                        switchNodisturb.setChecked(status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                        // The listener is attached only after setChecked, so showing the current
                        // state does not write it back to RongIM; on error no listener is ever set
                        // and toggling changes nothing.
                        switchNodisturb.setOnCheckedChangeListener(onCheckedChangeListener);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        logger.i("getConversationNotificationStatus: " + errorCode);
                    }
                });
    }

    /**
     * The field initializer runs before onCreate, so the listener already exists when onSuccess
     * attaches it; it reads targetId at each change, by which time onCreate has set it.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecked maps to NOTIFY; with a null callback the result of the write is neither
            // checked nor shown.
            RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, targetId,
                    isChecked ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                            : Conversation.ConversationNotificationStatus.NOTIFY, null);
        }
    };

    /**
     * Attached by ButterKnife.bind in onCreate; it closes the screen and does nothing else.
     */
    @OnClick(R.id.topbar_left)
    public void onViewClicked(View view) {
        finish();
    }
}
