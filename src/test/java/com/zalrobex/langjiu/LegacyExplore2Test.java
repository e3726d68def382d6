package com.zalrobex.langjiu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalrobex.langjiu.bean.*;
import com.zalrobex.langjiu.ui.inventory.*;
import com.zalrobex.langjiu.ui.main.NowMoneyMoreActivity;
import com.zalrobex.langjiu.ui.main.NewOutDetailsActivity;
import com.zalrobex.langjiu.ui.main.in.*;
import com.zalrobex.langjiu.ui.main.out.*;
import com.zalrobex.langjiu.ui.main.document.GrouponOutWarehouseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.concurrent.Callable;

import start.Ui;

public class LegacyExplore2Test extends BackendTest {
    void tryIt(String name, Callable<Activity> c) {
        try {
            Activity a = c.call();
            Ui.settle();
            System.out.println("EXPLORE OK " + name + " -> " + Ui.texts(a.getWindow().getDecorView()));
        } catch (Throwable t) {
            Throwable x = t;
            while (x.getCause() != null) x = x.getCause();
            System.out.println("EXPLORE FAIL " + name + " -> " + x);
            StackTraceElement[] st = x.getStackTrace();
            for (int i = 0; i < Math.min(8, st.length); i++) System.out.println("EXPLORE    at " + st[i]);
        }
    }

    Activity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.setUserVisibleHint(true);
        return a;
    }

    Activity open(Class<? extends Activity> c, Intent i) {
        i.setClass(RuntimeEnvironment.getApplication(), c);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void explore() throws Exception {
        logIn("dealer40");
        tryIt("InventoryFragment", () -> host(new InventoryFragment()));
        tryIt("GrouponOutWarehouseFragment", () -> host(new GrouponOutWarehouseFragment()));
        tryIt("FenXiao", () -> { FenXiaoBaseSalesOutWarehouseOrderFragment f = new FenXiaoBaseSalesOutWarehouseOrderFragment(); Bundle b = new Bundle(); b.putInt("OutType", 300); b.putString("orderStatus", ""); f.setArguments(b); return host(f); });
        InventoryListBean stock = JSON.parseObject("{\"goodsid\":1,\"goodsname\":\"典藏\",\"storename\":\"x\",\"restcount\":\"12\",\"totalcount\":\"20\",\"cmrcount\":\"20\",\"cmdcount\":\"8\",\"boxnum\":6}", InventoryListBean.class);
        tryIt("InventoryDetails", () -> open(InventoryDetailsActivity.class, new Intent().putExtra("stock", stock)));
        tryIt("InventoryIn", () -> open(InventoryInActivity.class, new Intent().putExtra("stock", stock)));
        tryIt("InventoryOut", () -> open(InventoryOutActivity.class, new Intent().putExtra("stock", stock)));
        NowMoneyBean money = JSON.parseObject("{\"monthValue\":1,\"available\":2,\"totalMoney\":3,\"usedMoney\":1}", NowMoneyBean.class);
        tryIt("NowMoneyMore", () -> open(NowMoneyMoreActivity.class, new Intent().putExtra("data", money)));
        SalesOutWarehouseOrderInfo info = JSON.parseObject("{\"no\":\"DB2026120002\",\"orderType\":\"200\",\"status\":\"4\"}", SalesOutWarehouseOrderInfo.class);
        tryIt("NewOutDetails", () -> open(NewOutDetailsActivity.class, new Intent().putExtra("SalesOutWarehouseOrderInfo", info).putExtra("type", 1)));
        OutWarehouseBean ob = JSON.parseObject("{\"orderid\":\"CK1\",\"errorlist\":[{\"reason\":\"数码不存在\",\"list\":[{\"barcode\":\"123\"}]}],\"shortagelist\":[{\"reason\":\"短少\",\"list\":[\"456\"]}]}", OutWarehouseBean.class);
        for (int t = 1; t <= 3; t++) { int tt = t; tryIt("PartOut" + t, () -> open(PartOutWarehouseSuccessActivity.class, new Intent().putExtra("outWarehouseBean", ob).putExtra("type", tt))); }
        tryIt("OutError", () -> open(OutWarehouseErrorQrCodeActivity.class, new Intent().putExtra("errorList", (Serializable) ob.getErrorlist())));
        tryIt("OutShort", () -> open(OutWarehouseShortageQrCodeActivity.class, new Intent().putExtra("shortageList", (Serializable) ob.getShortagelist())));
        // purchase list -> 我要收货
        Activity list = open(PurchaseInWarehouseActicity.class, new Intent());
        Ui.settle();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        System.out.println("EXPLORE rows " + (rv == null ? null : rv.getAdapter().getItemCount()));
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        android.view.View btn = rv.getChildAt(0).findViewById(R.id.btn_status);
        btn.performClick();
        Ui.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("EXPLORE next " + next.getComponent().getClassName());
        tryIt("HasQrCodeNew", () -> open(IWantReceiveGoodsHasQrCodeNewActivity.class, new Intent(next)));
        tryIt("StockCheck", () -> open(StockCheckInWareHouseActivity.class, new Intent(next).putExtra("outWarehouseType", 1)));
        tryIt("NoQrCode", () -> open(IWantReceiveGoodsNoQrCodeActivity.class, new Intent(next).putExtra("receiveGoodsType", 4)));
        tryIt("HasQrCodeOld4", () -> open(IWantReceiveGoodsHasQrCodeActivity.class, new Intent(next).putExtra("receiveGoodsType", 4)));
    }
}
