/*
 * Caches the views of a message row: one time text plus two matching groups, each made of a
 * container, a name, content and an avatar. Because both groups are found in the same item layout,
 * one holder type can serve a received message or the user's own message. Bind code then fills the
 * group that fits the message.
 */
package com.weldarix.qianfengapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldarix.qianfengapp.R;

class RecyclerMessageHolder extends BaseViewHolder {
    TextView time_text;
    /* received messages */
    LinearLayout receiver_message_linearLayout;
    TextView message_send_name;
    TextView message_send_content;
    ImageView message_send_avatar;

    /* own messages */
    LinearLayout sender_message_linearLayout;
    TextView myself_message_send_name;
    TextView myself_message_send_content;
    ImageView myself_message_send_avatar;

    public RecyclerMessageHolder(final View itemView) {
        super(itemView);
        time_text = (TextView) itemView.findViewById(R.id.time_text);
        receiver_message_linearLayout = itemView.findViewById(R.id.receiver_message_linearLayout);
        message_send_name = itemView.findViewById(R.id.message_send_name);
        message_send_content = itemView.findViewById(R.id.message_send_content);
        message_send_avatar = itemView.findViewById(R.id.message_send_avatar);

        // This group mirrors the received group view for view, so the same kind of field is set on
        // either side.
        sender_message_linearLayout = itemView.findViewById(R.id.sender_message_linearLayout);
        myself_message_send_name = itemView.findViewById(R.id.myself_message_send_name);
        myself_message_send_content = itemView.findViewById(R.id.myself_message_send_content);
        myself_message_send_avatar = itemView.findViewById(R.id.myself_message_send_avatar);
    }
}
