/*
 * Renders a class chat as a list with two kinds of rows. Ordinary messages appear as bubbles on
 * the left or right, and homework notices appear as cards that open the study-advice screen.
 * getItemViewType picks the row layout from each message's chat type, and onBindViewHolder fills
 * that row from mDataList. The sid and cid passed in at construction decide which messages count
 * as your own and which class and student the card opens. setDataList, addAll, add and clear
 * change mDataList in place and then redraw the whole list.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.base.activity.common.StaticARouterPath;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.message.ClassMessage;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ClassMessageListAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    protected Context mContext;
    protected List<ClassMessage> mDataList = new ArrayList<>();
    private String sid = "";
    private String cid = "";
    private static final String TAG = "ClassMessageListAdapter";

    public ClassMessageListAdapter(Context context, List<ClassMessage> dataList, String sid, String cid) {
        this.mContext = context;
        this.mDataList = dataList;
        this.sid = sid;
        this.cid = cid;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is a message bubble and any other value is a homework card; this matches the
        // values getItemViewType returns.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.class_message_item, parent, false);
            return new RecyclerMessageHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.class_message_show_study_advice_hint, parent, false);
            return new RecyclerCardHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof RecyclerMessageHolder) {
            RecyclerMessageHolder messageHolder = (RecyclerMessageHolder) holder;
            ClassMessage classMessage = mDataList.get(position);
            String currentTime = classMessage.getTime();
            // UTC 转本地时间
            String localTime = TimeUtils.UTC_to_Local(currentTime);
            localTime = TimeUtils.getMessageDate(localTime);    //获取消息接收时间
            // 第一条消息总是显示时间
            if (position == 0) {
                messageHolder.time_text.setVisibility(View.VISIBLE);
                messageHolder.time_text.setText(localTime);
            } else {
                // 与上一条消息间隔不足5分钟时不显示时间
                LoggerHelper.e(TAG, mDataList.get(position - 1).getTime() + " " + mDataList.get(position - 1).getContent());
                // The gap is measured between the two raw stored times, before local conversion,
                // so the time zone does not change it.
                long lastTime = TimeUtils.paresDateFromString(mDataList.get(position - 1).getTime()).getTime();
                long currTime = TimeUtils.paresDateFromString(currentTime).getTime();
                LoggerHelper.e(TAG, currentTime + "  " + classMessage.getContent());
                // The gap is in whole seconds. For example, a gap of 4 min 30 s gives 270, which
                // is under 300, so the time is hidden; a gap of exactly 5 min gives 300, so the
                // time is shown.
                int between = (int) ((currTime - lastTime) / 1000);
                LoggerHelper.e(TAG, "" + between);
                if (between < 5 * 60) {
                    messageHolder.time_text.setVisibility(View.GONE);
                } else {
                    messageHolder.time_text.setVisibility(View.VISIBLE);
                    messageHolder.time_text.setText(localTime);
                }
            }

            // A message whose speaker id equals sid goes in the right-hand "self" bubble; every
            // other message goes in the left-hand bubble. Both branches set the visibility of both
            // layouts, because holders are recycled.
            if (classMessage.getSpokesmanId().equals(sid)) {  // 发送消息为自己
                messageHolder.receiver_message_linearLayout.setVisibility(View.GONE);
                messageHolder.sender_message_linearLayout.setVisibility(View.VISIBLE);
                messageHolder.myself_message_send_content.setText(classMessage.getContent());
                messageHolder.myself_message_send_name.setText(classMessage.getSpokesmanName());
                // The avatar is loaded from the stored avatar path appended to a fixed base
                // address.
                Glide.with(mContext)
                        .load(ServiceHost.of("https://files.example/" + classMessage.getAvatar()))
                        .into(messageHolder.myself_message_send_avatar);
            } else {
                // 接收他人消息
                messageHolder.sender_message_linearLayout.setVisibility(View.GONE);
                messageHolder.receiver_message_linearLayout.setVisibility(View.VISIBLE);
                messageHolder.message_send_content.setText(classMessage.getContent());
                messageHolder.message_send_name.setText(classMessage.getSpokesmanName());
                Glide.with(mContext)
                        .load(ServiceHost.of("https://files.example/" + classMessage.getAvatar()))
                        .into(messageHolder.message_send_avatar);
            }

        } else if (holder instanceof RecyclerCardHolder) {
            RecyclerCardHolder cardHolder = (RecyclerCardHolder) holder;
            ClassMessage classMessage = mDataList.get(position);
            String data = classMessage.getContent();
            // The card content is split on commas into key:value pieces. A comma inside the
            // homework name would split the name across pieces.
            String[] split = data.split(",");
            for (String s : split) {
                // The limit of 2 splits only at the first colon, so a time such as hh:mm:ss keeps
                // its own colons in split1[1].
                String[] split1 = s.split(":", 2);
                // Keys are matched by substring and stripped of quotes. Any piece that matches
                // none of the three keys is ignored, and its view keeps whatever text it had.
                if (s.contains("homeworkName")) {
                    cardHolder.homework_name.setText("作业名称" + "  " + split1[1].replace("\"", ""));
                } else if (s.contains("beginTime")) {
                    String localTimeZone = null;
                    try {
                        localTimeZone = TimeUtils.utcToLocal(split1[1].replace("\"", ""));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // If parsing fails, the raw value with its quotes stripped is shown instead of
                    // a local time.
                    if (localTimeZone == null) {
                        localTimeZone = split1[1].replace("\"", "");
                    }
                    cardHolder.homework_start_time.setText("开始时间" + "  " + localTimeZone);
                } else if (s.contains("endTime")) {
                    String localTimeZone = null;
                    try {
                        localTimeZone = TimeUtils.utcToLocal(split1[1].replace("\"", ""));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (localTimeZone == null) {
                        // This fallback also strips "}" because endTime is expected last, right
                        // before the closing brace of the content.
                        localTimeZone = split1[1].replace("\"", "").replace("}", "");
                    }
                    cardHolder.homework_end_time.setText("截止时间" + "  " + localTimeZone);
                }
            }
            cardHolder.goto_study_advice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the study-advice list for this class and student, using the cid and
                    // sid given at construction.
                    ARouter.getInstance()
                            .build(StaticARouterPath.STUDY_ADVICE_LIST_ACTIVITY)
                            .withString("classId", cid)
                            .withString("studentId", sid)
                            .navigation();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The "班级" chat type gives a message bubble (0) and "作业" gives a homework card (1). Any
        // other type also falls back to a bubble.
        if (mDataList.get(position).getChatType().equals("班级")) {
            return 0;
        } else if (mDataList.get(position).getChatType().equals("作业")) {
            return 1;
        }
        return 0;
    }

    /**
     * 数据集
     */

    public List<ClassMessage> getDataList() {
        return mDataList;
    }

    /**
     * 设置数据集
     */

    public void setDataList(List<ClassMessage> mDataList) {
        // The data is copied into the existing list. Passing the list returned by getDataList()
        // keeps its contents, because they are copied before clear runs.
        List<ClassMessage> newData = new ArrayList<>(mDataList);
        this.mDataList.clear();
        this.mDataList.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * 将数据插入到列表头部
     *
     * @param newDataList
     */
    public void addAll(List<ClassMessage> newDataList) {
        int startIndex = mDataList.size();
        // Prepends the new messages, for example older history. The redraw runs only when
        // something was added, because addAll returns false for an empty list.
        if (mDataList.addAll(0, newDataList)) {
            notifyDataSetChanged();
        }
    }

    public void add(List<ClassMessage> newDataList) {
        int startIndex = mDataList.size();
        // Appends at the end, for example new messages; as above, nothing is redrawn for an empty
        // list.
        if (mDataList.addAll(startIndex, newDataList)) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
