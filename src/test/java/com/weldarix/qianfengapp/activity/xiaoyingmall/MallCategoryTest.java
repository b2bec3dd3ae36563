/*
 * A test that opens the first category from the mall home's type list and checks the goods grid of
 * the list screen that opens. It checks the grid as loaded, then after a search for 笔记, then after
 * the search text is cleared.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A category of the mall's home: its goods, narrowed by a search. */
@RunWith(RobolectricTestRunner.class)
public class MallCategoryTest extends MallSession {
    /**
     * Each grid item is built with getView and no view to reuse, and its title text is read, so
     * the order follows the adapter.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(text(grid.getAdapter().getView(i, null, grid), R.id.goods_name_title_tv));
        }
        return names;
    }

    @Test
    public void aCategoryListsItsGoodsAndASearchNarrowsThem() {
        XiaoYingMallActivity mall = mall();
        RecyclerView types = mall.findViewById(R.id.goods_type_rv);
        // The first type's view holder exists only after the list has laid out its loaded types.
        until(() -> types.findViewHolderForAdapterPosition(0) != null);
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type_round_iv).performClick();
        GoodsSpuListActivity list = next(GoodsSpuListActivity.class);
        GridView grid = list.findViewById(R.id.goods_gv);
        EditText search = list.findViewById(R.id.search_goods_et);
        until(() -> grid.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("书签", "笔记本"), names(grid));

        search.setText("笔记");
        // The search is typed, then sent with the button, and one good remains.
        list.findViewById(R.id.search_btn).performClick();
        until(() -> grid.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("笔记本"), names(grid));

        // clearing the search hides its button and brings the whole category back
        search.setText("");
        // Clearing the text alone, with no click, restores both goods.
        until(() -> grid.getAdapter().getCount() == 2);
        assertEquals(View.GONE, list.findViewById(R.id.search_btn).getVisibility());
        assertEquals(Arrays.asList("书签", "笔记本"), names(grid));
    }
}
