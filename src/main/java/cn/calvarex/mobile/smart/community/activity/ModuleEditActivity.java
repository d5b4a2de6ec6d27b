/*
 * Edits the user's local set of modules for the current area: one grid shows every module passed
 * in the intent and a second, drag-sortable grid shows the modules kept locally. The local list is
 * loaded from preferences under a key that includes the area id. A long press or the right top-bar
 * button toggles edit mode in both adapters, and leaving edit mode saves the local list back under
 * the same key. Outside edit mode, tapping a module opens the screen chosen by its nModuleId.
 * Leaving by the top-bar back or the Back key posts a "reflush_table" event on EventBus before
 * finishing.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.App;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;
import cn.calvarex.mobile.smart.community.adapter.ModuleEditGridAdapter;
import cn.calvarex.mobile.smart.community.adapter.ModuleEditLocalAdapter;
import cn.calvarex.mobile.smart.community.adapter.base.BaseAdapter;
import cn.calvarex.mobile.smart.community.model.AreaInfo;
import cn.calvarex.mobile.smart.community.model.MainInfo;
import cn.calvarex.mobile.smart.community.model.eventbusbean.HomeMessageEvent;
import cn.calvarex.mobile.smart.community.utils.toast.ToastUtils;
import cn.calvarex.mobile.smart.community.view.scroll.ScrollRecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 模块
 */
public class ModuleEditActivity extends BaseActivity {
    /**
     * Full module grid, filled from the intent.
     */
    @BindView(R.id.module_edit_grid)
    ScrollRecyclerView moduleGridView;

    /**
     * Local module grid, wrapped for drag-and-drop below.
     */
    @BindView(R.id.module_edit_local_grid)
    ScrollRecyclerView mRecyclerView;

    /**
     * Deletes from the local list are matched back to this list by nModuleId, not by reference.
     */
    private List<MainInfo.ObjectBean.ModuleBean> modules;
    private List<MainInfo.ObjectBean.ModuleBean> localModules;

    private ModuleEditGridAdapter moduleEditGridAdapter;
    private ModuleEditLocalAdapter localAdapter;

    /**
     * False on open; changed only by changeEditMode.
     */
    private boolean editMode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_edit);
        ButterKnife.bind(this);
        showTopbarLeft(null);
        showTopbarTitle("模块");
        showTopbarRight("编辑");
        initializeViews();
    }

    private void initializeViews() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        moduleGridView.setLayoutManager(new GridLayoutManager(this, 4));
        // Unchecked cast: the "modules" extra must be a serializable List of ModuleBean.
        modules = (List<MainInfo.ObjectBean.ModuleBean>) getIntent().getSerializableExtra("modules");
        moduleEditGridAdapter = new ModuleEditGridAdapter(this, modules);

        moduleEditGridAdapter.setOnAddModuleListener(new ModuleEditGridAdapter.OnAddModuleListener() {
            @Override
            public void addLocalModule(MainInfo.ObjectBean.ModuleBean data) {
                // Appends to the same list localAdapter shows, so a notify redraws it; the list
                // reaches preferences only when edit mode is left.
                localModules.add(data);
                localAdapter.notifyDataSetChanged();
            }
        });
        moduleEditGridAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both grids route taps to the same handler, which ignores them in edit mode.
                onGirdItemClick(modules.get(position), position);
            }
        });
        moduleEditGridAdapter.setOnItemLongClickListener(new BaseAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // A long press only enters edit mode; leaving it takes the right top-bar button.
                if (!editMode) {
                    changeEditMode();
                }
            }
        });

        moduleGridView.setAdapter(moduleEditGridAdapter);

        // The area must have been stored under "areaInfo"; its id becomes the key suffix, e.g.
        // area 5 reads "localModules5".
        AreaInfo.ObjectsBean areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);

        localModules = preferencesUtil.getList("localModules" + areaInfo.getNId(), MainInfo.ObjectBean.ModuleBean.class);
        // With nothing stored yet, an empty list lets adds work.
        if (localModules == null) {
            localModules = new ArrayList<>();
        }
        localAdapter = new ModuleEditLocalAdapter(this, localModules);
        localAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onGirdItemClick(localModules.get(position), position);
            }
        });
        localAdapter.setOnItemLongClickListener(new BaseAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                if (!editMode) {
                    changeEditMode();
                }
            }
        });

        localAdapter.setOnDelModuleListener(new ModuleEditLocalAdapter.OndelModuleListener() {
            @Override
            public void delLocalModule(final MainInfo.ObjectBean.ModuleBean data) {
                // Clears the localed flag on the first full-grid module whose nModuleId matches
                // the deleted one, then redraws the full grid.
                for (MainInfo.ObjectBean.ModuleBean module : modules) {
                    if (module.nModuleId == data.nModuleId) {
                        module.setLocaled(false);
                        break;
                    }
                }
                moduleEditGridAdapter.notifyDataSetChanged();
            }
        });

        RecyclerViewDragDropManager mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        mRecyclerViewDragDropManager.setDraggingItemAlpha(0.8f);
        mRecyclerViewDragDropManager.setDraggingItemScale(1.3f);
        // The RecyclerView shows the wrapped adapter, while localAdapter stays the object that is
        // edited and notified.
        final RecyclerView.Adapter mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(localAdapter);
        mRecyclerView.setAdapter(mWrappedAdapter);
        mRecyclerViewDragDropManager.attachRecyclerView(mRecyclerView);

    }

    /**
     * Does nothing in edit mode. Ids 17, 1 and 20 are handled first; 19 with function type 1 or 2
     * opens a web page; anything else, including 19 with another type, opens TableActivity with
     * the module in a bundle.
     */
    private void onGirdItemClick(MainInfo.ObjectBean.ModuleBean module, int position) {
        if (!editMode) {
            if (module.nModuleId == 17) {//优惠券点击事件
                Intent intent = new Intent(this, CouponActivity.class);
                startActivity(intent);
            } else if (module.nModuleId == 1) {//生活缴费点击事件
                Intent intent = new Intent(this, LivingPaymentActivity.class);
                startActivity(intent);
            }  else if (module.nModuleId == 20) {
                ToastUtils.showToast(this, "暂未开通，敬请期待");
            }
            else {
                if (module.nModuleId == 19) {//积分商城
                    if (module.nFunctionType == 1) {
                        Intent intent = new Intent(this, GoodsWebActivity.class);
                        intent.putExtra("vcJumpLink", module.vcJumpLink);
                        intent.putExtra("vcTitle", module.vcModuleName);
                        startActivity(intent);
                        return;
                    } else if (module.nFunctionType == 2) {
                        // Type 2 sends a user who is not logged in to LoginActivity instead of
                        // opening the page.
                        if (!App.LoginState) {//没有登录
                            startActivity(new Intent(this, LoginActivity.class));
                        } else {//登录了跳转webview
                            Intent intent = new Intent(this, GoodsWebActivity.class);
                            intent.putExtra("vcJumpLink", module.vcJumpLink);
                            intent.putExtra("vcTitle", module.vcModuleName);
                            startActivity(intent);
                        }
                        return;
                    }
                }
                Intent intent = new Intent(this, TableActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("moduleInfo", module);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        }
    }

    private void changeEditMode() {

        // The flag is flipped before the check, so saving runs on the tap that ends editing.
        editMode = !editMode;

        if (editMode) {
            showTopbarRight("保存");
        } else {
            saveLocalModules();
            showTopbarRight("编辑");
        }

        localAdapter.setEditMode(editMode);
        moduleEditGridAdapter.setEditMode(editMode);
    }

    private void saveLocalModules() {
        // Rebuilds the same key as initializeViews, so the list is saved where it was loaded from
        // while the stored area is unchanged.
        AreaInfo.ObjectsBean areaInfo = preferencesUtil.getObject("areaInfo", AreaInfo.ObjectsBean.class);
        preferencesUtil.putList("localModules" + areaInfo.getNId(), localModules);
    }

    @OnClick({R.id.topbar_left, R.id.topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                // Listeners to "reflush_table" are notified before the screen closes.
                HomeMessageEvent messageEvent = new HomeMessageEvent("reflush_table");
                EventBus.getDefault().post(messageEvent);
                finish();
                break;
            case R.id.topbar_right:
                changeEditMode();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key posts the same event as the top-bar back button.
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            HomeMessageEvent messageEvent = new HomeMessageEvent("reflush_table");
            EventBus.getDefault().post(messageEvent);
            finish();
        }
        // Returns false for every key, Back included after finish has run.
        return false;
    }
}
