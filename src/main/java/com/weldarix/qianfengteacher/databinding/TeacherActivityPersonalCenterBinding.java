/*
 * Binds the teacher_activity_personal_center layout to typed references: a RelativeLayout root,
 * several area layouts with their image views, a LottieAnimationView with two image views beside
 * it, a ViewPager2 and a bottom LinearLayout and line. Both inflate overloads end in bind, which
 * resolves every child by id in a fixed order and hands them to the private constructor, so a
 * built instance holds all nineteen views. The root has to be a RelativeLayout, and it also serves
 * as the container field.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.weldarix.qianfengteacher.R;

public final class TeacherActivityPersonalCenterBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind stores the same object in container
     * as well.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomLineView;

    @NonNull
    public final LinearLayout bottomTabLl;

    @NonNull
    public final RelativeLayout classesManageAreaRl;

    @NonNull
    public final ImageView classesManageImageView;

    /**
     * Not looked up by id: bind assigns the root view itself here, so container and getRoot()
     * refer to one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout myCourseAreaRl;

    @NonNull
    public final ImageView myCourseImageView;

    @NonNull
    public final RelativeLayout personalCenterAreaRl;

    @NonNull
    public final ImageView personalCenterImageView;

    @NonNull
    public final RelativeLayout teacherFunctionGuideAreaRl;

    @NonNull
    public final ImageView teacherFunctionGuideIconIv;

    /**
     * Typed as LottieAnimationView, so the view with id teacher_function_guide_lottie_view must be
     * that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView teacherFunctionGuideLottieView;

    @NonNull
    public final ImageView teacherFunctionGuidePlayStateIv;

    @NonNull
    public final ViewPager2 teacherHomeViewPage;

    @NonNull
    public final RelativeLayout teachingResourceAreaRl;

    @NonNull
    public final ImageView teachingResourceImageView;

    @NonNull
    public final RelativeLayout xiaoYingMallAreaRl;

    @NonNull
    public final ImageView xiaoYingMallIv;

    /**
     * Private, so instances come only from bind; it stores the references without checking them
     * and relies on bind having rejected every null.
     */
    private TeacherActivityPersonalCenterBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomLineView, @NonNull LinearLayout bottomTabLl,
            @NonNull RelativeLayout classesManageAreaRl, @NonNull ImageView classesManageImageView,
            @NonNull RelativeLayout container, @NonNull RelativeLayout myCourseAreaRl,
            @NonNull ImageView myCourseImageView, @NonNull RelativeLayout personalCenterAreaRl,
            @NonNull ImageView personalCenterImageView,
            @NonNull RelativeLayout teacherFunctionGuideAreaRl,
            @NonNull ImageView teacherFunctionGuideIconIv,
            @NonNull LottieAnimationView teacherFunctionGuideLottieView,
            @NonNull ImageView teacherFunctionGuidePlayStateIv,
            @NonNull ViewPager2 teacherHomeViewPage,
            @NonNull RelativeLayout teachingResourceAreaRl,
            @NonNull ImageView teachingResourceImageView,
            @NonNull RelativeLayout xiaoYingMallAreaRl, @NonNull ImageView xiaoYingMallIv) {
        this.rootView = rootView;
        this.bottomLineView = bottomLineView;
        this.bottomTabLl = bottomTabLl;
        this.classesManageAreaRl = classesManageAreaRl;
        this.classesManageImageView = classesManageImageView;
        this.container = container;
        this.myCourseAreaRl = myCourseAreaRl;
        this.myCourseImageView = myCourseImageView;
        this.personalCenterAreaRl = personalCenterAreaRl;
        this.personalCenterImageView = personalCenterImageView;
        this.teacherFunctionGuideAreaRl = teacherFunctionGuideAreaRl;
        this.teacherFunctionGuideIconIv = teacherFunctionGuideIconIv;
        this.teacherFunctionGuideLottieView = teacherFunctionGuideLottieView;
        this.teacherFunctionGuidePlayStateIv = teacherFunctionGuidePlayStateIv;
        this.teacherHomeViewPage = teacherHomeViewPage;
        this.teachingResourceAreaRl = teachingResourceAreaRl;
        this.teachingResourceImageView = teachingResourceImageView;
        this.xiaoYingMallAreaRl = xiaoYingMallAreaRl;
        this.xiaoYingMallIv = xiaoYingMallIv;
    }

    /**
     * Gives the RelativeLayout root that the ViewBinding interface asks for, for example to pass
     * to setContentView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params generated from
     * a parent.
     */
    @NonNull
    public static TeacherActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach: the parent only supplies layout params for
        // the root, and attaching is done by addView below, so bind gets the layout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.teacher_activity_personal_center, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException; the view is added before bind runs, so a failed lookup still
        // leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, as long as it holds every id below and its root is
     * a RelativeLayout.
     */
    @NonNull
    public static TeacherActivityPersonalCenterBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first miss, reports the id that was not found.
        int id;
        // The label lets any failed lookup skip the return and reach the error code; id keeps the
        // last id tried. Example: if bottom_tab_ll and xiao_ying_mall_iv are both absent, the
        // block stops at bottom_tab_ll and only that name is reported.
        missingId: {
            id = R.id.bottom_line_view;
            // Kept as a plain View, so any view class is accepted for bottom_line_view without a
            // cast.
            View bottomLineView = rootView.findViewById(id);
            if (bottomLineView == null) {
                break missingId;
            }

            id = R.id.bottom_tab_ll;
            // A view that has this id but is not a LinearLayout throws ClassCastException here;
            // only an absent view takes the labeled break.
            LinearLayout bottomTabLl = (LinearLayout) rootView.findViewById(id);
            if (bottomTabLl == null) {
                break missingId;
            }

            id = R.id.classes_manage_area_rl;
            RelativeLayout classesManageAreaRl = (RelativeLayout) rootView.findViewById(id);
            if (classesManageAreaRl == null) {
                break missingId;
            }

            id = R.id.classes_manage_image_view;
            ImageView classesManageImageView = (ImageView) rootView.findViewById(id);
            if (classesManageImageView == null) {
                break missingId;
            }

            // The cast comes before the remaining lookups, so a root that is not a RelativeLayout
            // fails here with ClassCastException instead of a missing-id message.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.my_course_area_rl;
            RelativeLayout myCourseAreaRl = (RelativeLayout) rootView.findViewById(id);
            if (myCourseAreaRl == null) {
                break missingId;
            }

            id = R.id.my_course_image_view;
            ImageView myCourseImageView = (ImageView) rootView.findViewById(id);
            if (myCourseImageView == null) {
                break missingId;
            }

            id = R.id.personal_center_area_rl;
            RelativeLayout personalCenterAreaRl = (RelativeLayout) rootView.findViewById(id);
            if (personalCenterAreaRl == null) {
                break missingId;
            }

            id = R.id.personal_center_image_view;
            ImageView personalCenterImageView = (ImageView) rootView.findViewById(id);
            if (personalCenterImageView == null) {
                break missingId;
            }

            id = R.id.teacher_function_guide_area_rl;
            RelativeLayout teacherFunctionGuideAreaRl = (RelativeLayout) rootView.findViewById(id);
            if (teacherFunctionGuideAreaRl == null) {
                break missingId;
            }

            id = R.id.teacher_function_guide_icon_iv;
            ImageView teacherFunctionGuideIconIv = (ImageView) rootView.findViewById(id);
            if (teacherFunctionGuideIconIv == null) {
                break missingId;
            }

            id = R.id.teacher_function_guide_lottie_view;
            LottieAnimationView teacherFunctionGuideLottieView = (LottieAnimationView) rootView.findViewById(id);
            if (teacherFunctionGuideLottieView == null) {
                break missingId;
            }

            id = R.id.teacher_function_guide_play_state_iv;
            ImageView teacherFunctionGuidePlayStateIv = (ImageView) rootView.findViewById(id);
            if (teacherFunctionGuidePlayStateIv == null) {
                break missingId;
            }

            id = R.id.teacher_home_view_page;
            ViewPager2 teacherHomeViewPage = (ViewPager2) rootView.findViewById(id);
            if (teacherHomeViewPage == null) {
                break missingId;
            }

            id = R.id.teaching_resource_area_rl;
            RelativeLayout teachingResourceAreaRl = (RelativeLayout) rootView.findViewById(id);
            if (teachingResourceAreaRl == null) {
                break missingId;
            }

            id = R.id.teaching_resource_image_view;
            ImageView teachingResourceImageView = (ImageView) rootView.findViewById(id);
            if (teachingResourceImageView == null) {
                break missingId;
            }

            id = R.id.xiao_ying_mall_area_rl;
            RelativeLayout xiaoYingMallAreaRl = (RelativeLayout) rootView.findViewById(id);
            if (xiaoYingMallAreaRl == null) {
                break missingId;
            }

            id = R.id.xiao_ying_mall_iv;
            ImageView xiaoYingMallIv = (ImageView) rootView.findViewById(id);
            if (xiaoYingMallIv == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the first argument is the same root
            // object that was stored as container.
            return new TeacherActivityPersonalCenterBinding((RelativeLayout) rootView, bottomLineView,
                    bottomTabLl, classesManageAreaRl, classesManageImageView, container,
                    myCourseAreaRl, myCourseImageView, personalCenterAreaRl,
                    personalCenterImageView, teacherFunctionGuideAreaRl, teacherFunctionGuideIconIv,
                    teacherFunctionGuideLottieView, teacherFunctionGuidePlayStateIv,
                    teacherHomeViewPage, teachingResourceAreaRl, teachingResourceImageView,
                    xiaoYingMallAreaRl, xiaoYingMallIv);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message; if these resources do not know the id, it throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
