/*
 * Feeds a GridView of picked images. An entry with a path shows its thumbnail, and an entry
 * without one shows the upload prompt instead. newPosition marks one entry as selected:
 * resetDataList sets it from the list size, and deletions shift it so that it stays on the same
 * image. Tapping a delete icon removes that entry from dataList, redraws the grid and posts a
 * DeletePictureEvent with the removed index to EventBus.
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.model.Image;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.utils.DeletePictureEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UploadPictureGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<Image> dataList;
    /**
     * When false, the delete icon stays hidden on every entry.
     */
    private boolean isHasDelete;
    /**
     * Index of the entry drawn as selected; it is 0 until the first resetDataList call.
     */
    private int newPosition;

    public UploadPictureGridViewAdapter(Context mContext, List<Image> dataList,boolean isHasDelete) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.isHasDelete=isHasDelete;
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is given; the grid works by position only.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new cell is inflated only when the grid has no view to recycle. Its child views are
        // cached in the tag so that recycled cells skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.xiaoying_mall_upload_picture_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.pictureIV = convertView.findViewById(R.id.picture_iv);
            viewHolder.addTV = convertView.findViewById(R.id.add_tv);
            viewHolder.upload_picture_ll=convertView.findViewById(R.id.upload_picture_ll);
            viewHolder.item_ll=convertView.findViewById(R.id.item_ll);
            viewHolder.delete_iv=convertView.findViewById(R.id.delete_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setViewData(viewHolder, position);
        return convertView;
    }

    private void setViewData(ViewHolder viewHolder, int position) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        Image image = dataList.get(position);

        if (!TextUtils.isEmpty(image.getPath())) {
            viewHolder.pictureIV.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(image.getPath()).into(viewHolder.pictureIV);
            viewHolder.upload_picture_ll.setVisibility(View.GONE);
            // Only the entry at newPosition is selected; the others are cleared explicitly because
            // a recycled cell may still carry the selected state.
            if (newPosition == position) {
                viewHolder.item_ll.setSelected(true);
            }else {
                viewHolder.item_ll.setSelected(false);
            }
            if (isHasDelete) {
                viewHolder.delete_iv.setVisibility(View.VISIBLE);
            }else {
                viewHolder.delete_iv.setVisibility(View.GONE);
            }
        }else {
            // Entries without a path are never shown as selected or deletable.
            viewHolder.upload_picture_ll.setVisibility(View.VISIBLE);
            viewHolder.item_ll.setSelected(false);
            viewHolder.pictureIV.setVisibility(View.GONE);
            viewHolder.delete_iv.setVisibility(View.GONE);
        }
        viewHolder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a captured position that is no longer inside the list after
                // earlier removals.
                if (position >= 0 && position < dataList.size()) {
                    dataList.remove(position);
                    // Example: with newPosition 3, deleting index 1 moves it to 2, so the same
                    // image stays selected.
                    if (position < newPosition) {
                        newPosition--;
                    }
                    notifyDataSetChanged();
                    // Posted after the local removal, carrying the index the entry had before it
                    // was removed.
                    EventBus.getDefault().post(new DeletePictureEvent(position));
                }
            }
        });
    }

    public class ViewHolder {
        ImageView pictureIV;
        TextView addTV;
        LinearLayout upload_picture_ll;
        LinearLayout item_ll;
        ImageView delete_iv;
    }

    public void resetDataList(List<Image> dataList) {
        this.dataList = dataList;
        // Example: 3 entries give newPosition 1, the second entry; a single entry gives -1, which
        // matches no position, so nothing is selected.
        newPosition=dataList.size()-2;
        notifyDataSetChanged();
    }
}
