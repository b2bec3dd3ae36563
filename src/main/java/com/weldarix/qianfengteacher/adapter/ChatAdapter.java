/*
 * Renders a chat conversation as a multi-type list, choosing one of eleven item layouts from each
 * message's type and side. A sender id of "right" marks the local user's own messages and "left"
 * the other party. For each bound row, convert fills the header, a time label and the
 * type-specific body, then the send-state indicators and the audio click target. The time label is
 * decided by comparing each message with the one before it in the adapter's own data list, so rows
 * depend on their neighbours. Homework notices carry JSON inside a text body and open the homework
 * screen for the class ids passed to the longer constructor.
 */
package com.weldarix.qianfengteacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.Gson;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.homework.InnerHomeworkActivity;
import com.weldarix.qianfengteacher.data.Client.NotifyHomeworkEntity;
import com.weldarix.qianfengteacher.entity.chatmodule.AudioMsgBody;
import com.weldarix.qianfengteacher.entity.chatmodule.FileMsgBody;
import com.weldarix.qianfengteacher.entity.chatmodule.ImageMsgBody;
import com.weldarix.qianfengteacher.entity.chatmodule.Message;
import com.weldarix.qianfengteacher.entity.chatmodule.MsgBody;
import com.weldarix.qianfengteacher.entity.chatmodule.MsgSendStatus;
import com.weldarix.qianfengteacher.entity.chatmodule.MsgType;
import com.weldarix.qianfengteacher.entity.chatmodule.TextMsgBody;
import com.weldarix.qianfengteacher.entity.chatmodule.VideoMsgBody;
import com.weldarix.qianfengteacher.utils.GlideUtils;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;

import java.io.File;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    private static final String TAG = "ChatAdapter";
    /**
     * Field initializers run right after super(data), so this holds what getData() returns for the
     * list handed to the base adapter; setContent reads the previous message from it.
     */
    private List<Message> dataList = getData();
    private Context context;
    private String sendImageUrl;
    private String receiverImageUrl;
    private String sendName;
    private String receieverName;
    /**
     * Accepted from the caller and stored, but not read by any code in this class.
     */
    private Map<String, Boolean> isShowTimeMap;

    /**
     * The class id, class name and lid are only set by the longer constructor and are only read
     * when a homework notice's button is clicked; with the shorter constructor they stay null.
     */
    private String classId;
    private String className;
    private String lid;

    /**
     * The longer constructor: the same setup as the shorter one, plus the class context that
     * homework notices pass on to InnerHomeworkActivity.
     */
    public ChatAdapter(Context context, List<Message> data, Map<String,Boolean> isShowTimeMap, String sendImageUrl, String sendName,String cid,String className,String lid) {
        super( data);
        this.isShowTimeMap = isShowTimeMap;
        this.context = context;
        this.sendImageUrl = sendImageUrl;
        this.sendName = sendName;
        this.classId = cid;
        this.className = className;
        this.lid = lid;
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_item_text_send, null);
        GlideHepler.loadCircleImage(context, sendImageUrl, (ImageView) view.findViewById(R.id.chat_item_header_image));
        ((TextView) view.findViewById(R.id.chat_item_header_name)).setText(sendName);
        // The delegate picks the view type per message: the side ("right" or anything else) splits
        // each media type into send and receive, while homework notices use a single type whatever
        // the sender.
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            protected int getItemType(Message message) {
                // The senderId is compared with equals, so a message whose sender id is null
                // throws here.
                boolean isSend = message.getSenderId().equals("right");
                if (MsgType.TEXT == message.getMsgType()) {
                    return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                } else if (MsgType.IMAGE == message.getMsgType()) {
                    return isSend ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                } else if (MsgType.VIDEO == message.getMsgType()) {
                    return isSend ? TYPE_SEND_VIDEO : TYPE_RECEIVE_VIDEO;
                } else if (MsgType.FILE == message.getMsgType()) {
                    return isSend ? TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
                } else if (MsgType.AUDIO == message.getMsgType()) {
                    return isSend ? TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;
                } else if (MsgType.HOMEWORK == message.getMsgType()) {
                    return TYPE_NEW_HOMEWORK_NOTIFY;
                }

                return 0;
            }
        });
        // Each view type is bound to its layout resource; a type returned by getItemType must be
        // registered here for the base adapter to inflate it.
        getMultiTypeDelegate().registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO)
                .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
                .registerItemType(TYPE_SEND_FILE, SEND_FILE)
                .registerItemType(TYPE_RECEIVE_FILE, RECEIVE_FILE)
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO)
                .registerItemType(TYPE_NEW_HOMEWORK_NOTIFY, NEW_HOMEWORK_NOTIFY);
    }

    public String getReceiverImageUrl() {
        return receiverImageUrl;
    }

    /**
     * The shorter constructor leaves the class id, class name and lid null, so homework rows built
     * this way start the activity with null extras.
     */
    public ChatAdapter(Context context, List<Message> data, Map<String,Boolean> isShowTimeMap, String sendImageUrl, String sendName) {
        super( data);
        this.isShowTimeMap = isShowTimeMap;
        this.context = context;
        this.sendImageUrl = sendImageUrl;
        this.sendName = sendName;
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_item_text_send, null);
        GlideHepler.loadCircleImage(context, sendImageUrl, (ImageView) view.findViewById(R.id.chat_item_header_image));
        ((TextView) view.findViewById(R.id.chat_item_header_name)).setText(sendName);
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            protected int getItemType(Message message) {
                boolean isSend = message.getSenderId().equals("right");
                if (MsgType.TEXT == message.getMsgType()) {
                    return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                } else if (MsgType.IMAGE == message.getMsgType()) {
                    return isSend ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                } else if (MsgType.VIDEO == message.getMsgType()) {
                    return isSend ? TYPE_SEND_VIDEO : TYPE_RECEIVE_VIDEO;
                } else if (MsgType.FILE == message.getMsgType()) {
                    return isSend ? TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
                } else if (MsgType.AUDIO == message.getMsgType()) {
                    return isSend ? TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;
                } else if (MsgType.HOMEWORK == message.getMsgType()) {
                    return TYPE_NEW_HOMEWORK_NOTIFY;
                }

                return 0;
            }
        });
        getMultiTypeDelegate().registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO)
                .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
                .registerItemType(TYPE_SEND_FILE, SEND_FILE)
                .registerItemType(TYPE_RECEIVE_FILE, RECEIVE_FILE)
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO)
                .registerItemType(TYPE_NEW_HOMEWORK_NOTIFY, NEW_HOMEWORK_NOTIFY);
    }

    /**
     * Used only for "left" messages in setHeaderImage; rows already on screen keep the old picture
     * until they are bound again.
     */
    public void setReceiverImageUrl(String receiverImageUrl) {
        this.receiverImageUrl = receiverImageUrl;
    }

    /**
     * Called for every bind. Content goes first because it also sets the header, then status
     * indicators (homework rows have none), then the child click registration.
     */
    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        setContent(helper, item);
        if (!item.getMsgType().equals(MsgType.HOMEWORK)) {
            setStatus(helper, item);
        }
        setOnClick(helper, item);
    }

    /**
     * 设置头像，昵称
     */
    private void setHeaderImage(BaseViewHolder helper, Message item) {
        // Own messages use the avatar and name given to the constructor; other-party messages use
        // the values from setReceiverImageUrl and setReceiverName, which are null until those
        // setters run.
        if ("right".equals(item.getSenderId())) {
            ImageView imageView = helper.itemView.findViewById(R.id.chat_item_header_image);
            TextView textView = helper.itemView.findViewById(R.id.chat_item_header_name);
            GlideHepler.loadCircleImage(context, sendImageUrl, imageView);
            textView.setText(sendName);
        } else if ("left".equals(item.getSenderId())) {
            ImageView imageView = helper.itemView.findViewById(R.id.chat_item_header_image);
            TextView textView = helper.itemView.findViewById(R.id.chat_item_header_name);
            Log.d("Liulin", "receiverImageUrl" + receiverImageUrl);
            GlideHepler.loadCircleImage(context, receiverImageUrl, imageView);
            textView.setText(receieverName);
        }
    }

    /**
     * 设置状态
     */
    private void setStatus(BaseViewHolder helper, Message item) {
        MsgBody body = item.getBody();
        // Text, audio, video and file messages all share one mapping: a spinner while SENDING, a
        // failure mark on FAILED, and both hidden on SENT.
        if (body instanceof TextMsgBody || body instanceof AudioMsgBody || body instanceof VideoMsgBody || body instanceof FileMsgBody) {
            MsgSendStatus status = item.getSentStatus();
            // Only own messages get indicator changes; rows for received messages keep whatever
            // the layout or a recycled view already shows.
            if (item.getSenderId().equals("right")) {
                if (status == MsgSendStatus.SENDING) {
                    helper.setVisible(R.id.chat_item_progress, true)
                            .setVisible(R.id.chat_item_fail, false);
                } else if (status == MsgSendStatus.FAILED) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, true);
                } else if (status == MsgSendStatus.SENT) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false);
                }
            }
        } else if (body instanceof ImageMsgBody) {
            if (item.getSenderId().equals("right")) {
                MsgSendStatus status = item.getSentStatus();
                if (status == MsgSendStatus.SENDING) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false);
                } else if (status == MsgSendStatus.FAILED) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, true);
                } else if (status == MsgSendStatus.SENT) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false);
                }
            }
        }
    }

    /**
     * 设置通用内容
     */
    private void setContent(BaseViewHolder holder, Message msg) {
        // Homework rows skip the avatar and name step that every other row goes through.
        if (!msg.getMsgType().equals(MsgType.HOMEWORK)) {
            setHeaderImage(holder, msg);
        }

        String sentTime = msg.getSentTime();
        String showTime = TimeUtils.getMessageDate(sentTime);
        // The label is hidden first because recycled views may still show the time from an earlier
        // row.
        holder.setVisible(R.id.item_tv_time, false);
        // The layout position is used as a direct index into dataList, so rows and list entries
        // must line up one-to-one.
        int positon = holder.getLayoutPosition();
        if (positon == 0) {
            //第一条信息都是要显示的
            holder.setVisible(R.id.item_tv_time, true);
            holder.setText(R.id.item_tv_time, showTime);
        } else {
            //判断上一条的时间，与现在这一条的时间差是不是大于阈值,大于则显示时间
            Message lastMsg = dataList.get(positon - 1);
            Date date = TimeUtils.paresDateFromString(lastMsg.getSentTime());
            long lastMsgTime = date.getTime();
            int secondTime = 0;
            Date dtm = TimeUtils.paresDateFromString(sentTime);
            long currentTime = dtm.getTime();
            // The gap is in whole seconds. For example, with the previous message at 10:00:00, a
            // current one at 10:04:59 gives 299 and stays hidden, while 10:05:00 gives 300 and
            // shows its time. A current message older than the previous one gives a negative gap
            // and is also hidden.
            secondTime = (int) ((currentTime - lastMsgTime) / 1000);
            LoggerHelper.e(TAG, "" + secondTime);
            if (secondTime < 60 * 5) {
                //隐藏按时间
                holder.setVisible(R.id.item_tv_time, false);
            } else {
                holder.setVisible(R.id.item_tv_time, true);
                holder.setText(R.id.item_tv_time, showTime);
            }
        }

        if (msg.getMsgType().equals(MsgType.TEXT)) {
            TextMsgBody textMsgBody = (TextMsgBody) msg.getBody();
            holder.setText(R.id.chat_item_content_text, textMsgBody.getMessage());
        } else if (msg.getMsgType().equals(MsgType.IMAGE)) {
            ImageMsgBody imageMsgBody = (ImageMsgBody) msg.getBody();
            // An empty thumbPath falls back to the remote thumbnail; a non-empty path is used only
            // if that file still exists on disk, otherwise the remote thumbnail is loaded.
            if (TextUtils.isEmpty(imageMsgBody.getThumbPath())) {
                //说明是接收图片或者原图片不存在
                GlideUtils.loadChatImage(mContext, imageMsgBody.getThumbUrl(), (ImageView) holder.getView(R.id.bivPic));
            } else {
                if (new File(imageMsgBody.getThumbPath()).exists()) {
                    //说明存在
                    GlideUtils.loadChatImage(mContext, imageMsgBody.getThumbPath(), (ImageView) holder.getView(R.id.bivPic));
                } else {
                    GlideUtils.loadChatImage(mContext, imageMsgBody.getThumbUrl(), (ImageView) holder.getView(R.id.bivPic));
                }
            }

        } else if (msg.getMsgType().equals(MsgType.VIDEO)) {
            // Video rows load a preview image from the body's extra value.
            VideoMsgBody videoMsgBody = (VideoMsgBody) msg.getBody();
            if (new File(videoMsgBody.getExtra()).exists()) {
                GlideUtils.loadChatImage(mContext, videoMsgBody.getExtra(), (ImageView) holder.getView(R.id.bivPic));
            } else {
                //说明不存在
                GlideUtils.loadChatImage(mContext, videoMsgBody.getExtra(), (ImageView) holder.getView(R.id.bivPic));
            }
        } else if (msg.getMsgType().equals(MsgType.FILE)) {
            FileMsgBody fileMsgBody = (FileMsgBody) msg.getBody();
            holder.setText(R.id.msg_tv_file_name, fileMsgBody.getDisplayName());
            // The raw size gets a "B" suffix with no unit scaling, so 2048 shows as "2048B".
            holder.setText(R.id.msg_tv_file_size, fileMsgBody.getSize() + "B");
        } else if (msg.getMsgType().equals(MsgType.AUDIO)) {
            AudioMsgBody audioMsgBody = (AudioMsgBody) msg.getBody();
            // The duration gets a double-quote mark appended, so 12 shows as 12".
            holder.setText(R.id.tvDuration, audioMsgBody.getDuration() + "\"");
        } else if (msg.getMsgType().equals(MsgType.HOMEWORK)) {
            // A homework notice stores its details as JSON in a text body; Gson maps it onto
            // NotifyHomeworkEntity.
            TextMsgBody textMsgBody = (TextMsgBody) msg.getBody();
            String extra = textMsgBody.getMessage();
            Gson gson = new Gson();
            NotifyHomeworkEntity entry = gson.fromJson(extra, NotifyHomeworkEntity.class);
            holder.setText(R.id.homework_name_tv, "作业名称   " + entry.getHomeworkName());
            // Both dates share one try block, so if the begin time fails to parse, the end-time
            // line is not set either and keeps its previous text.
            try {
                holder.setText(R.id.start_date_tv, "开始时间   " + TimeUtils.utcToLocal(entry.getBeginTime()));
                holder.setText(R.id.end_date_tv, "截止时间   " + TimeUtils.utcToLocal(entry.getEndTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            TextView view = holder.getView(R.id.to_homework_tv);
            // A fresh listener is attached on every bind, replacing any listener left from a
            // recycled row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The class id, class name and lid extras come from the adapter's fields, not
                    // from the notice's JSON.
                    Intent intent = new Intent(context, InnerHomeworkActivity.class);
                    intent.putExtra("cid", classId);
                    intent.putExtra("class_name", className);
                    intent.putExtra("lid", lid);
                    context.startActivity(intent);
                }
            });

        }

    }

    /**
     * 设置点击事件
     */
    private void setOnClick(BaseViewHolder helper, Message item) {
        if (item.getBody() instanceof AudioMsgBody) {
            helper.addOnClickListener(R.id.rlAudio);
        }
    }

    /**
     * Used for "left" rows only; it takes effect on the next bind of each row.
     */
    public void setReceiverName(String receieverName) {
        this.receieverName = receieverName;
    }

    /**
     * View type ids 1 to 11 are paired with the layout constants below through registerItemType in
     * the constructors.
     */
    private static final int TYPE_SEND_TEXT = 1;//发送文字消息
    private static final int TYPE_RECEIVE_TEXT = 2;//其他文字消息

    private static final int TYPE_SEND_IMAGE = 3;//发送的图片
    private static final int TYPE_RECEIVE_IMAGE = 4;//接收图片

    private static final int TYPE_SEND_VIDEO = 5;//发送的视频
    private static final int TYPE_RECEIVE_VIDEO = 6;//接收到的视频

    private static final int TYPE_SEND_FILE = 7;//发送的文件
    private static final int TYPE_RECEIVE_FILE = 8;//接收的文件

    private static final int TYPE_SEND_AUDIO = 9;//发送的音频
    private static final int TYPE_RECEIVE_AUDIO = 10;//接收到的音频

    private static final int TYPE_NEW_HOMEWORK_NOTIFY = 11;//新的作业通知
    private static final int SEND_TEXT = R.layout.teacher_item_text_send;
    private static final int RECEIVE_TEXT = R.layout.teacher_item_text_receive;
    private static final int SEND_IMAGE = R.layout.teacher_item_image_send;
    private static final int RECEIVE_IMAGE = R.layout.teacher_item_image_receive;
    private static final int SEND_VIDEO = R.layout.teacher_item_video_send;
    private static final int RECEIVE_VIDEO = R.layout.teacher_item_video_receive;
    private static final int SEND_FILE = R.layout.teacher_item_file_send;
    private static final int RECEIVE_FILE = R.layout.teacher_item_file_receive;
    private static final int RECEIVE_AUDIO = R.layout.teacher_item_audio_receive;
    private static final int SEND_AUDIO = R.layout.teacher_item_audio_send;
    private static final int NEW_HOMEWORK_NOTIFY = R.layout.teacher_item_new_homework_notify;
}
