/*
 * Binds the teacher_activity_q_r_tranfer_class_layout layout, a RelativeLayout root with two
 * ImageViews, two TextViews and a title RelativeLayout, to typed fields. Both inflate overloads
 * end in bind, which looks up the five children by id in order and passes them with the root to
 * the private constructor. If an id is absent, bind throws NullPointerException naming the first
 * missing one.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherActivityQRTranferClassLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the inflated view itself, not a parent passed to inflate.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView classIv;

    @NonNull
    public final TextView classTv;

    @NonNull
    public final ImageView qrIv;

    @NonNull
    public final TextView teacherTv;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Only bind calls this, after checking that each argument is non-null.
     */
    private TeacherActivityQRTranferClassLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView classIv, @NonNull TextView classTv, @NonNull ImageView qrIv,
            @NonNull TextView teacherTv, @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.classIv = classIv;
        this.classTv = classTv;
        this.qrIv = qrIv;
        this.teacherTv = teacherTv;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeacherActivityQRTranferClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherActivityQRTranferClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; when attachToParent is true, the root is added
        // with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.teacher_activity_q_r_tranfer_class_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeacherActivityQRTranferClassLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first miss, reports the id that was not found.
        int id;
        // Lookups run in the order class_iv, class_tv, qr_iv, teacher_tv, title_layout, so if
        // several are absent the earliest one is reported.
        missingId: {
            id = R.id.class_iv;
            ImageView classIv = (ImageView) rootView.findViewById(id);
            if (classIv == null) {
                break missingId;
            }

            id = R.id.class_tv;
            TextView classTv = (TextView) rootView.findViewById(id);
            if (classTv == null) {
                break missingId;
            }

            id = R.id.qr_iv;
            ImageView qrIv = (ImageView) rootView.findViewById(id);
            if (qrIv == null) {
                break missingId;
            }

            id = R.id.teacher_tv;
            TextView teacherTv = (TextView) rootView.findViewById(id);
            if (teacherTv == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // The root is cast only after all five lookups, so a root that is not a RelativeLayout
            // fails here with ClassCastException.
            return new TeacherActivityQRTranferClassLayoutBinding((RelativeLayout) rootView, classIv,
                    classTv, qrIv, teacherTv, titleLayout);
        }
        // Builds the message from the resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
