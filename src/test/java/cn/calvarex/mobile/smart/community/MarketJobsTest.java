package cn.calvarex.mobile.smart.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import cn.calvarex.mobile.smart.community.activity.MainActivity;
import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.activity.SecondHandGoodsActivity;
import cn.calvarex.mobile.smart.community.activity.TableActivity;

/** Second-hand market, merchant and chat jobs (J42-J48, J90). */
public class MarketJobsTest extends AppTestBase {

    /** Home › 二手市场 (the second module cell). */
    private static TableActivity openMarket(MainActivity main) throws Exception {
        View grid = main.findViewById(R.id.re_table);
        waitFor(() -> count(grid) > 1);
        clickRow(grid, 1);
        TableActivity table = next(TableActivity.class);
        waitFor(() -> count(table.findViewById(R.id.rv_table)) > 0);
        return table;
    }

    /** The texts of a RecyclerView's row, laid out as on a tall screen. */
    private static List<String> row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return texts(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void browsesTheSecondHandGoodsOfTheArea() throws Exception {
        MainActivity main = startMain();
        TableActivity table = openMarket(main);
        System.out.println("TABLE: " + screen(table));
    }

    @Test
    public void viewsAnItemLikesItCommentsAndCallsTheSeller() throws Exception {
        MainActivity main = startMain();
        login(main, "13800000001", "123456");
        click(main, R.id.bottom_main_layout);
        TableActivity table = openMarket(main);
        clickRow(table.findViewById(R.id.rv_table), 1);
        SecondHandGoodsActivity item = next(SecondHandGoodsActivity.class);
        waitFor(() -> screen(item).contains("实木书桌，搬家转让"));
        System.out.println("ITEM: " + screen(item));
        click(item, R.id.ll_vote);
        waitFor(() -> screen(item).contains("点赞 1"));
        assertTrue(server.store().find("goods", "nId", 1).list("votes").contains(1));
        click(item, R.id.ll_comment);
        type(item, R.id.dynamicstate_comments_EditText, "可以便宜点吗");
        click(item, R.id.send);
        waitFor(() -> count(item.findViewById(R.id.rv_second_hand)) == 3);
        assertEquals(Arrays.asList("社区小管家", "刚刚", "可以便宜点吗"), row(item.findViewById(R.id.rv_second_hand), 1));
        assertEquals(2, server.store().where("goodsReplies", "nForsaleId", 1).size());
        click(item, R.id.tv_call);
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        Intent dial = shadowOf(item).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }
}
