/*
 * Binds each EmojiBean to one cell of a BaseQuickAdapter list. A cell shows either a delete-key
 * icon as its background or the item's emoji as text.
 */
package com.weldarix.qianfengteacher.emoji;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldarix.qianfengteacher.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder> {
    public EmojiAdapter(List<EmojiBean> data,int pageSize,int i) {
        // Every item uses the same single cell layout, and the given list becomes the adapter's
        // data.
        super(R.layout.teacher_item_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiBean item) {
        // id 0 marks the delete key
        if (item.getId() == 0){
            helper.setBackgroundRes(R.id.et_emoji,R.mipmap.rc_icon_emoji_delete);
        }else {
            helper.setText(R.id.et_emoji,item.getUnicodeInt());
        }
    }
}
