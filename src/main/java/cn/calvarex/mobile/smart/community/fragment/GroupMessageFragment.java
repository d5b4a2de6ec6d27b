/*
 * Fragment with two tappable rows. onCreateView inflates fragment_group_message, binds the views
 * with ButterKnife and sets both row icons. A tap on rl_newgroup starts AddMessageGroupActivity,
 * and a tap on rl_groupmessage starts ConversationListActivity. Views are bound in onCreateView
 * and unbound in onDestroyView, so the bound fields are only usable between those two calls.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.calvarex.mobile.smart.community.activity.AddMessageGroupActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.message.ConversationListActivity;
import cn.calvarex.mobile.smart.community.fragment.base.BaseFragment;

/**
 * First page of the message tab: one row opens the groups the user can still join, the other the
 * group conversations.
 */
public class GroupMessageFragment extends BaseFragment {

    @BindView(R.id.iv_groupicon)
    ImageView ivGroupicon;
    @BindView(R.id.rl_newgroup)
    RelativeLayout rlNewgroup;
    @BindView(R.id.iv_groupicon2)
    ImageView ivGroupicon2;
    @BindView(R.id.rl_groupmessage)
    RelativeLayout rlGroupmessage;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    /**
     * This is kept from bind so that onDestroyView can release the views.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_message, container, false);
        // Binding must happen before the icon fields below are used, since they are null until
        // then.
        unbinder = ButterKnife.bind(this, view);
        ivGroupicon.setImageResource(R.mipmap.selectminegroup);
        ivGroupicon2.setImageResource(R.mipmap.tab_message_selected2x);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields, so a fragment kept on the back stack after its view is
        // destroyed holds no stale views.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_newgroup, R.id.rl_groupmessage})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.rl_newgroup:
                startActivity(new Intent(getActivity(), AddMessageGroupActivity.class));
                break;
            case R.id.rl_groupmessage:
                startActivity(new Intent(getActivity(), ConversationListActivity.class));
                break;
        }
    }
}
