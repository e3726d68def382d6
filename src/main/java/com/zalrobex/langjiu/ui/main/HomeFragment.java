/*
 * Home menu fragment that builds a grid of module tiles from the stored user's org type and opens
 * a screen for the tapped tile. initViews sets the title from the user's name. initData fills
 * three parallel resource arrays and turns them into ItemInfo rows for ModuleAdapter. setListener
 * wires the grid and the inspect icon. The click handler finds the module by its icon resource, so
 * the adapter field set in initData must exist before any tap.
 */
package com.zalrobex.langjiu.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.adapter.ModuleAdapter;
import com.zalrobex.langjiu.bean.ItemInfo;
import com.zalrobex.langjiu.ui.BaseFragment;
import com.zalrobex.langjiu.ui.main.document.DocumentLookActivity;
import com.zalrobex.langjiu.ui.main.groupon.GrouponCustomerActivity;
import com.zalrobex.langjiu.ui.main.newinout.SelectTargetJCActivity;
import com.zalrobex.langjiu.ui.main.subordinate.SubordinateLookActivity;
import com.zalrobex.langjiu.util.ScanLauncher;
import com.zalrobex.langjiu.util.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.iv_banner)
    ImageView bannerImage;
    @BindView(R.id.rl_inspect)
    RelativeLayout rlInspect;
    @BindView(R.id.iv_inspect)
    ImageView ivInspect;

    @BindView(R.id.gv_module)
    GridView moduleGridView;
    /**
     * Built in initData and read by onModuleItemClick to map a tapped position back to its
     * ItemInfo.
     */
    private ModuleAdapter adapter;
    @Override
    protected void initViews() {
        // An empty or null name falls back to the fixed home title string; otherwise the name
        // itself becomes the title.
        if (TextUtils.isEmpty(UserInfoStore.loadUserInfo().getName())) {
            initTitleBar(R.string.home_title);
        } else {
            initTitleBar(UserInfoStore.loadUserInfo().getName(), "");
        }
        // back comes from BaseFragment and may be absent; INVISIBLE hides it while keeping its
        // layout space.
        if (back != null) {
            back.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData() {
        // Empty defaults mean an org type that matches none of the branches, including null,
        // yields zero tiles and an empty grid instead of failing.
        int[] colors = {};
        int[] icons = {};
        int[] texts = {};
        String orgType = UserInfoStore.loadUserInfo().getOrgType();
        // Putting the constant first keeps equals null-safe. Types 40 and 42 get six modules, 43
        // gets four and 0 gets three; within each branch the colors, icons and texts arrays are
        // index-aligned.
        if ("40".equals(orgType) || "42".equals(orgType)) {
            colors = new int[]{
                    R.color.scan_code_inspect_bg,
                    R.color.group_customer_bg,
                    R.color.warehouse_in_manage_bg,
                    R.color.warehouse_out_manage_bg,
                    R.color.document_look_bg,
                    R.color.subordinate_look_bg
            };
            icons = new int[]{
                    R.drawable.ic_scan_code_inspect,
                    R.drawable.ic_group_customer,
                    R.drawable.ic_warehouse_in_manage,
                    R.drawable.ic_warehouse_out_manage,
                    R.drawable.ic_document_look,
                    R.drawable.ic_subordinate_look
            };
            texts = new int[]{
                    R.string.scan_code_inspect,
                    R.string.groupon_customer,
                    R.string.warehouse_in_manage,
                    R.string.warehouse_out_manage,
                    R.string.document_look,
                    R.string.subordinate_look
            };

        } else if ("43".equals(orgType)) {
            colors = new int[]{
                    R.color.warehouse_in_manage_bg,
                    R.color.warehouse_out_manage_bg,
                    R.color.document_look_bg,
                    R.color.scan_code_inspect_bg
            };
            icons = new int[]{
                    R.drawable.ic_warehouse_in_manage,
                    R.drawable.ic_warehouse_out_manage,
                    R.drawable.ic_document_look,
                    R.drawable.ic_scan_code_inspect
            };
            texts = new int[]{
                    R.string.warehouse_in_manage,
                    R.string.warehouse_out_manage,
                    R.string.document_look,
                    R.string.scan_code_inspect
            };
        } else if ("0".equals(UserInfoStore.loadUserInfo().getOrgType())) {
            // Reuses the warehouse in, warehouse out and scan icons under different labels, so
            // these three tiles dispatch to the same targets as the warehouse-in, warehouse-out
            // and scan-inspect tiles.
            colors = new int[]{
                    R.color.warehouse_in_manage_bg,
                    R.color.warehouse_out_manage_bg,
                    R.color.scan_code_inspect_bg
            };
            icons = new int[]{
                    R.drawable.ic_warehouse_in_manage,
                    R.drawable.ic_warehouse_out_manage,
                    R.drawable.ic_scan_code_inspect
            };
            texts = new int[]{
               R.string.inventory_in,
               R.string.inventory_out,
               R.string.home_other_scan
            };
        }

        List<ItemInfo> list = new ArrayList<>();
        // Loops over texts.length and indexes colors and icons with the same i, so all three
        // arrays must have equal length or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < texts.length; i++) {
            ItemInfo info = new ItemInfo();
            info.setBackgroundResource(colors[i]);
            info.setIconResource(icons[i]);
            info.setName(getString(texts[i]));
            list.add(info);
        }
        adapter = new ModuleAdapter(list);
        moduleGridView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        moduleGridView.setOnItemClickListener((parent, view, position, id) ->
                onModuleItemClick(parent, view, position, id));

        // The inspect icon starts the same scan as the scan-code-inspect tile.
        ivInspect.setOnClickListener(this::onBackClick);
    }

    private void onModuleItemClick(AdapterView<?> parent, View view, int position, long id) {
        ItemInfo itemInfo = (ItemInfo) adapter.getItem(position);
        // Dispatch is by icon resource, not position, so each icon must belong to one module only;
        // a tile whose icon has no case does nothing.
        switch (itemInfo.getIconResource()) {
            case R.drawable.ic_scan_code_inspect: {
                ScanLauncher.startScan(activity, 2);
            }
            break;
            // 团购客户维护
            case R.drawable.ic_group_customer: {
                ActivityUtils.startActivity(activity, GrouponCustomerActivity.class);
            }
            break;
            // 入库管理
            case R.drawable.ic_warehouse_in_manage:{
                // outType 0 marks the warehouse-in case and 1 marks the warehouse-out case below;
                // both open SelectTargetJCActivity.
                Intent intent =new Intent(getActivity(), SelectTargetJCActivity.class);
                intent.putExtra("outType", 0);
                startActivity(intent);
            }
            break;
            // 出库管理
            case R.drawable.ic_warehouse_out_manage: {
                Intent intent =new Intent(getActivity(), SelectTargetJCActivity.class);
                intent.putExtra("outType", 1);
                startActivity(intent);
            }
            break;
            // 单据查看
            case R.drawable.ic_document_look: {
                ActivityUtils.startActivity(activity, DocumentLookActivity.class);
            }
            break;
            // 下属查看
            case R.drawable.ic_subordinate_look: {
                ActivityUtils.startActivity(activity, SubordinateLookActivity.class);
            }
            break;

        }
    }

    /**
     * Handler for the inspect icon; its action is identical to the scan-code-inspect tile's.
     */
    private void onBackClick(View view) {
        ScanLauncher.startScan(activity, 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
