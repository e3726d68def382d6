/*
 * Presents a letter-grouped list of either terminals (type extra 0) or product categories (type
 * 1), fetched once in initData, and hands the chosen item back through EventBus before finishing.
 * Each loaded item gets a letter from getPinyinInitial, and items that share a letter are packed
 * into one group bean whose array holds them. The groups are sorted with "#" last. beanList keeps
 * the full grouped list, while the adapter shows either that list or a filtered rebuild made from
 * the search box. The sidebar scrolls to a group by its letter, and each group row nests a child
 * list whose click posts the item; the load callbacks append to the adapter that initViews
 * creates.
 */
package com.zalrobex.langjiu.ui.main.rebate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrobex.langjiu.R;
import com.zalrobex.langjiu.network.ResponseCallback;
import com.zalrobex.langjiu.ui.BaseActivity;
import com.zalrobex.langjiu.ui.main.rebate.bean.ZhongDuanBean;
import com.zalrobex.langjiu.util.ClearEditText;
import com.zalrobex.langjiu.util.PinyinHelper;
import com.zalrobex.langjiu.view.ContactSidebar;
import com.yanzhenjie.kalle.k;
import com.yanzhenjie.kalle.simple.g;
import com.yanzhenjie.kalle.simple.i;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SelectListActivity extends BaseActivity {

    @BindView(R.id.contactsidebar)
    ContactSidebar contactsidebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Outer adapter whose items are group beans: zm holds the letter and array holds that letter's
     * items. The sidebar lookup, the search rebuild and bindItem all rely on this shape.
     */
    BaseQuickAdapter adapter;
    @BindView(R.id.et_search_view)
    ClearEditText etSearchView;

    /**
     * Full grouped result of the load, appended to in the load callbacks; the search box filters
     * from it and restores it when cleared, while the adapter may show only a filtered subset.
     */
    private List<ZhongDuanBean> beanList = new ArrayList<>();

    /**
     * Opens the picker in terminal mode (type 0) with request code 101; in this class the choice
     * is delivered as an EventBus post of a ZhongDuanBean with ZD set true, not through setResult.
     */
    public static void startTerminalSelect(Activity context) {
        Intent intent = new Intent(context, SelectListActivity.class);
        intent.putExtra("type", 0);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Same as startTerminalSelect but with type 1, which selects the product-category title, the
     * product loader and a ZD flag of false on the posted item.
     */
    public static void startProductSelect(Activity context) {
        Intent intent = new Intent(context, SelectListActivity.class);
        intent.putExtra("type", 1);
        context.startActivityForResult(intent, 101);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_list;
    }

    @Override
    protected void initViews() {
        // A missing type extra reads as 0, so terminal mode is the fallback here and in every
        // later type check.
        if (getIntent().getIntExtra("type", 0) == 0) {
            initTitleBar("选择终端");
        } else {
            initTitleBar("选择品项");
        }
        contactsidebar.setOnTouchingLetterChangedListener(new ContactSidebar.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterSelected(String str) {
                // The arrow entry always scrolls to the first row, whatever data is loaded.
                if (str.equals("↑")) {
                    PositionSmoothScroller smoothScroller = new PositionSmoothScroller(SelectListActivity.this);
                    smoothScroller.setTargetPosition(0);
                    recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                    return;
                }
                // Adapter rows are groups, so index i is the group's row position; the first group
                // whose zm equals the touched letter is brought to the top, and a letter with no
                // group leaves the list where it is.
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    List<ZhongDuanBean> item = adapter.getData();
                    for (int i = 0; i < item.size(); i++) {
                        if (str.equals(item.get(i).getZm())) {
                            PositionSmoothScroller smoothScroller = new PositionSmoothScroller(SelectListActivity.this);
                            smoothScroller.setTargetPosition(i);
                            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                            return;
                        }
                    }
                }
            }
        });
        etSearchView.setHint("请输入编号/名称");

        //input字符变化监听
        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String searchStr = s.toString();
                    // An empty box restores the full list; a separate ArrayList is passed so the
                    // adapter never holds beanList itself, which the load callbacks keep appending
                    // to.
                    if (TextUtils.isEmpty(searchStr)) {
                        adapter.setNewData(new ArrayList<>(beanList));
                        return;
                    }
                    // Before any load has finished there is nothing to filter, and the current
                    // list is left unchanged.
                    if (beanList == null || beanList.size() <= 0) {
                        return;
                    }
                    // Matches are regrouped under each matching item's own zm value, so the result
                    // keeps the same group shape as beanList.
                    Map<String, List<ZhongDuanBean>> map = new HashMap<>();

                    for (ZhongDuanBean bean : beanList) {
                        if (bean.getArray() != null && bean.getArray().size() > 0) {
                            List<ZhongDuanBean> array = bean.getArray();
                            for (ZhongDuanBean orgnizationBean : array) {
                                // The code is tested first, and continue skips the name test, so
                                // an item matching on both code and name is added once. Example:
                                // searching 12 finds an item with code A123 even when its name
                                // lacks 12.
                                if (searchStr.equals(orgnizationBean.getCode())
                                        || (orgnizationBean.getCode() != null && orgnizationBean.getCode().contains(searchStr))) {
                                    List<ZhongDuanBean> list2 = map.get(orgnizationBean.getZm());
                                    if (list2 == null) {
                                        list2 = new ArrayList<>();
                                        list2.add(orgnizationBean);
                                        map.put(orgnizationBean.getZm(), list2);
                                    } else {
                                        list2.add(orgnizationBean);
                                    }
                                    continue;
                                }
                                // The name is tested only when the code did not match;
                                // String.contains makes this a case-sensitive substring match.
                                if (searchStr.equals(orgnizationBean.getName())
                                        || (orgnizationBean.getName() != null && orgnizationBean.getName().contains(searchStr))) {
                                    List<ZhongDuanBean> list2 = map.get(orgnizationBean.getZm());
                                    if (list2 == null) {
                                        list2 = new ArrayList<>();
                                        list2.add(orgnizationBean);
                                        map.put(orgnizationBean.getZm(), list2);
                                    } else {
                                        list2.add(orgnizationBean);
                                    }
                                }
                            }
                        }
                    }

                    // Builds one fresh group bean per letter; the group beans held in beanList are
                    // not changed.
                    List<ZhongDuanBean> list = new ArrayList<>();
                    for (String str : map.keySet()) {
                        ZhongDuanBean orgnizationBean = new ZhongDuanBean();
                        orgnizationBean.setZm(str);
                        orgnizationBean.setArray(map.get(str));
                        list.add(orgnizationBean);
                    }
                    // HashMap key order is unspecified, so this sort is what puts the groups in
                    // letter order.
                    Collections.sort(list, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareInitials((ZhongDuanBean) o1, (ZhongDuanBean) o2);
                        }

                        // Trace: zm values B, #, A sort to A, B, #; a group whose zm is "@" would
                        // sort ahead of all the others.
                        public int compareInitials(ZhongDuanBean o1, ZhongDuanBean o2) {
                            String initial1 = o1.getZm();
                            String initial2 = o2.getZm();
                            // "@" 排在最前，"#" 排在最后
                            if (initial1.equals("@") || initial2.equals("#")) {
                                return -1;
                            } else if (initial1.equals("#") || initial2.equals("@")) {
                                return 1;
                            } else {
                                // 否则按首字母比较
                                return initial1.compareTo(initial2);
                            }
                        }
                    });
                    // Replaces the shown data with the filtered groups; when nothing matches, the
                    // list shows empty.
                    adapter.setNewData(list);
                } catch (Exception e) {
                    // An exception while filtering is printed and the list keeps whatever it
                    // showed before.
                    e.printStackTrace();
                }

            }
        });

        // The all option posts a new bean named 全部 with the mode's ZD flag, so the receiver gets
        // the same event type as for a single pick, then the picker closes.
        findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhongDuanBean bean = new ZhongDuanBean();
                if (getIntent().getIntExtra("type", 0) == 0) {
                    bean.setZD(true);
                } else {
                    bean.setZD(false);
                }
                bean.setName("全部");
                EventBus.getDefault().post(bean);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(SelectListActivity.this));
        // Each group row shows its letter and a nested list of that group's items.
        adapter = new BaseQuickAdapter<ZhongDuanBean, BaseViewHolder>(R.layout.item_textview_recyclerview) {
            @Override
            protected void convert(BaseViewHolder helper, ZhongDuanBean item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder item, ZhongDuanBean data) {
                TextView tvBarCode = item.getView(R.id.tv_barCode);
                RecyclerView recyclerChild = item.getView(R.id.recyclerView_child);
                tvBarCode.setText(data.getZm());
                // Recycled rows can carry the previous group's nested list, so it is hidden first
                // and shown again only for a group that has items.
                recyclerChild.setVisibility(View.GONE);

                if (data.getArray() != null && data.getArray().size() > 0) {
                    recyclerChild.setVisibility(View.VISIBLE);
                    // A new layout manager and child adapter, backed by the group's array, are
                    // created on every bind.
                    recyclerChild.setLayoutManager(new LinearLayoutManager(SelectListActivity.this));
                    BaseQuickAdapter childAdapter = new BaseQuickAdapter<ZhongDuanBean, BaseViewHolder>(R.layout.item_textview_line, data.getArray()) {
                        @Override
                        protected void convert(BaseViewHolder helper, ZhongDuanBean item) {
                            bindChild(helper, item);
                        }

                        protected void bindChild(BaseViewHolder item, ZhongDuanBean data) {
                            // A row reads as name then code in parentheses: name X with code 001
                            // shows as X (001), and a null field prints as null.
                            item.setText(R.id.tv, data.getName() + " (" + data.getCode() + ")");
                        }
                    };
                    recyclerChild.setAdapter(childAdapter);
                    childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The clicked bean from the loaded data itself is posted, after its ZD
                            // flag is set to match the mode, and finish then ends the picker.
                            ZhongDuanBean zd = (ZhongDuanBean) childAdapter.getItem(position);
                            if (getIntent().getIntExtra("type", 0) == 0) {
                                zd.setZD(true);
                            } else {
                                zd.setZD(false);
                            }
                            EventBus.getDefault().post(zd);
                            finish();
                        }
                    });
                }
            }
        };
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void initData() {
        // The type decides which list is fetched, matching the title chosen in initViews.
        if (getIntent().getIntExtra("type", 0) == 0) {
            loadTerminals();
        } else {
            loadProducts();
        }
    }

    private void loadTerminals() {
        //终端列表
        g.a builder = (g.a) k.b("https://m.service.example/precision/app/df/terList")
                .a(this);
        // When response.d() is true, the items from response.e() are grouped by letter, sorted,
        // and appended to both beanList and the adapter; otherwise response.f() is toasted and
        // nothing is added.
        builder.a(new ResponseCallback<List<ZhongDuanBean>>(this) {
            @Override
            public void onResponse(i<List<ZhongDuanBean>, String> response) {
                if (response.d()) {
                    List<ZhongDuanBean> list = response.e();
                    Map<String, List<ZhongDuanBean>> map = new HashMap<>();
                    for (ZhongDuanBean bean : list) {
                        // Each terminal stores its uppercased letter in zm, which the search box
                        // uses to regroup matches; for example, a first token whose pinyin is bei
                        // gives b, stored as B.
                        String initial = getPinyinInitial(bean.getName()).toUpperCase();
                        bean.setZm(initial);
                        List<ZhongDuanBean> list2 = map.get(initial);
                        if (list2 == null) {
                            list2 = new ArrayList<>();
                            list2.add(bean);
                            map.put(initial, list2);
                        } else {
                            list2.add(bean);
                        }
                    }
                    // Each map key becomes a group bean whose zm is the letter and whose array
                    // holds that letter's terminals in response order.
                    List<ZhongDuanBean> list1 = new ArrayList<>();
                    for (String str : map.keySet()) {
                        ZhongDuanBean bean = new ZhongDuanBean();
                        bean.setZm(str);
                        bean.setArray(map.get(str));
                        list1.add(bean);
                    }
                    // Same ordering as the search: "@" first, "#" last, otherwise String order, so
                    // A precedes B and every letter group precedes #.
                    Collections.sort(list1, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareInitials((ZhongDuanBean) o1, (ZhongDuanBean) o2);
                        }

                        public int compareInitials(ZhongDuanBean o1, ZhongDuanBean o2) {
                            String initial1 = o1.getZm();
                            String initial2 = o2.getZm();
                            // "@" 排在最前，"#" 排在最后
                            if (initial1.equals("@") || initial2.equals("#")) {
                                return -1;
                            } else if (initial1.equals("#") || initial2.equals("@")) {
                                return 1;
                            } else {
                                // 否则按首字母比较
                                return initial1.compareTo(initial2);
                            }
                        }
                    });

                    // Both are appended, not replaced, so beanList and the adapter start out
                    // holding the same groups.
                    beanList.addAll(list1);
                    adapter.addData(list1);

                } else {
                    ToastUtils.showLong(response.f());
                }
            }
        });
    }

    private void loadProducts() {
        //品项列表
        g.a builder = (g.a) k.b("https://m.service.example/precision/app/df/categoryList")
                .a(this);
        builder.a(new ResponseCallback<List<ZhongDuanBean>>(this) {
            @Override
            public void onResponse(i<List<ZhongDuanBean>, String> response) {

                // When response.d() is true, the categories are grouped, sorted and appended to
                // beanList and the adapter; otherwise response.f() is toasted.
                if (response.d()) {
                    List<ZhongDuanBean> list = response.e();
                    Map<String, List<ZhongDuanBean>> map = new HashMap<>();
                    for (ZhongDuanBean bean : list) {
                        // Unlike the terminal load, the item's own zm is not assigned here; only
                        // the group bean built below carries the letter.
                        String initial = getPinyinInitial(bean.getName()).toUpperCase();
                        List<ZhongDuanBean> list2 = map.get(initial);
                        if (list2 == null) {
                            list2 = new ArrayList<>();
                            list2.add(bean);
                            map.put(initial, list2);
                        } else {
                            list2.add(bean);
                        }
                    }
                    List<ZhongDuanBean> list1 = new ArrayList<>();
                    for (String str : map.keySet()) {
                        ZhongDuanBean bean = new ZhongDuanBean();
                        bean.setZm(str);
                        bean.setArray(map.get(str));
                        list1.add(bean);
                    }
                    // Same "@"-first, "#"-last ordering as the terminal list and the search.
                    Collections.sort(list1, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareInitials((ZhongDuanBean) o1, (ZhongDuanBean) o2);
                        }

                        public int compareInitials(ZhongDuanBean o1, ZhongDuanBean o2) {
                            String initial1 = o1.getZm();
                            String initial2 = o2.getZm();
                            // "@" 排在最前，"#" 排在最后
                            if (initial1.equals("@") || initial2.equals("#")) {
                                return -1;
                            } else if (initial1.equals("#") || initial2.equals("@")) {
                                return 1;
                            } else {
                                // 否则按首字母比较

                                return initial1.compareTo(initial2);
                            }
                        }
                    });

                    beanList.addAll(list1);
                    adapter.addData(list1);

                } else {
                    ToastUtils.showLong(response.f());
                }
            }
        });
    }

    /**
     * Returns one lowercase letter or "#". Empty input, or input that starts with a digit, gives
     * "#". Otherwise only the first character is looked up, and the first letter of the first
     * token's pinyin is kept only if it falls in a to z. Example: a token pinyin of bei yields b,
     * while no tokens, an empty pinyin or a non-letter start yields "#". Callers uppercase the
     * result, which leaves "#" as is.
     */
    static String getPinyinInitial(String src) {
        String initial;
        if (TextUtils.isEmpty(src)) {
            return "#";
        } else if (Character.isDigit(src.toLowerCase().charAt(0))) {
            return "#";
        }
        ArrayList<PinyinHelper.PinyinToken> tokens = PinyinHelper.getInstance().lookup(src.substring(0, 1));
        if (tokens != null && tokens.size() > 0 && tokens.get(0).pinyin.length() > 0) {
            initial = tokens.get(0).pinyin.substring(0, 1).toLowerCase();
            char temp = initial.charAt(0);
            if (temp >= 'a' && temp <= 'z') {
                return initial;
            } else {
                return "#";
            }
        }
        return "#";
    }

    /**
     * 滚动时让目标项停靠在顶部
     */
    public static class PositionSmoothScroller extends LinearSmoothScroller {
        PositionSmoothScroller(Context context) {
            super(context);
        }

        /**
         * SNAP_TO_START aligns the target row with the top of the list, rather than stopping as
         * soon as the row becomes visible.
         */
        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }

}
