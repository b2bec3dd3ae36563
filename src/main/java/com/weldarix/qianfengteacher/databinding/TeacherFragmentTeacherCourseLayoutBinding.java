/*
 * Turns the course-screen layout resource into an object whose final fields hold each named child
 * view, so callers use views directly instead of searching by id. The static inflate methods build
 * the view tree and hand its root to bind. Bind finds all twenty-nine required children under that
 * root and, only when every one is present, passes them with the root to the private constructor.
 * A missing child makes bind throw before any instance exists, so a returned binding always has
 * every field non-null. Instances hold view references and no other state.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zyp.cardview.YcCardView;

/**
 * Holds views only and registers no listeners or values. Filling progress texts or choosing which
 * layout to show is left to whoever keeps the binding. The fields are public and final, so each
 * stays tied to the one tree it was found in.
 */
public final class TeacherFragmentTeacherCourseLayoutBinding implements ViewBinding {

    // 根结点
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Bound by the id ChooseCourseLayout, while notChooseCourseLayout uses an id of the same
     * pattern. Both are always bound together, and nothing here decides which one is visible.
     */
    @NonNull
    public final RelativeLayout ChooseCourseLayout;
    /**
     * Most sections of the screen are bound as a group: a RelativeLayout area, a YcCardView card,
     * an ImageView and a progress TextView. The groups are audio and video, books to read, hearing
     * training, lexical planet and situational dialogues. The bear group has a hint TextView in
     * place of a progress text, and the books group adds bookIcon.
     */
    @NonNull
    public final RelativeLayout audioAndVideoArea;
    @NonNull

    public final YcCardView audioAndVideoAreaCard;
    @NonNull
    public final TextView audioAndVideoProgressText;
    @NonNull
    public final ImageView audioAndVideoSectionImageView;
    @NonNull
    public final RelativeLayout bearArea;
    @NonNull
    public final YcCardView bearAreaCard;
    @NonNull
    public final ImageView bearImageView;
    /**
     * Typed as the QMUI radius image view rather than a plain ImageView. The element with id
     * book_icon must therefore be that class or a subclass, or the assignment from findViewById in
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final QMUIRadiusImageView bookIcon;
    @NonNull
    public final TextView bookReadProgressText;
    @NonNull
    public final RelativeLayout booksToReadArea;
    @NonNull
    public final YcCardView booksToReadAreaCard;
    @NonNull
    public final ImageView booksToReadImageView;
    /**
     * courseTitle and headerRelative sit outside the section groups. Like every field, they are
     * found anywhere in the root's subtree, not only among its direct children.
     */
    @NonNull
    public final TextView courseTitle;
    @NonNull
    public final RelativeLayout headerRelative;
    @NonNull
    public final RelativeLayout hearingSpeciallyTrainedArea;
    @NonNull
    public final YcCardView hearingSpeciallyTrainedAreaCard;
    @NonNull
    public final ImageView hearingSpeciallyTrainedImageView;
    @NonNull
    public final TextView hearingSpeciallyTrainedProgressText;
    @NonNull
    public final TextView hintInBearAreaTextView;
    @NonNull
    public final RelativeLayout lexicalPlanetArea;
    @NonNull
    public final YcCardView lexicalPlanetAreaCard;
    @NonNull
    public final ImageView lexicalPlanetImageView;
    @NonNull
    public final TextView lexicalPlanetProgressText;
    @NonNull
    public final RelativeLayout notChooseCourseLayout;
    @NonNull

    public final ImageView situationalDialogueImageView;
    @NonNull
    public final RelativeLayout situationalDialoguesArea;

    @NonNull
    public final YcCardView situationalDialoguesAreaCard;
    @NonNull
    public final TextView situationalDialoguesProgressText;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument. The parameter order must match the argument list in bind exactly. Many parameters
     * share a type, so a swap would still compile but would put the wrong view in a field.
     */
    private TeacherFragmentTeacherCourseLayoutBinding(@NonNull RelativeLayout rootView,
                                                      @NonNull RelativeLayout ChooseCourseLayout,
                                                      @NonNull RelativeLayout audioAndVideoArea,
                                                      @NonNull YcCardView audioAndVideoAreaCard,
                                                      @NonNull TextView audioAndVideoProgressText,
                                                      @NonNull ImageView audioAndVideoSectionImageView,
                                                      @NonNull RelativeLayout bearArea,
                                                      @NonNull YcCardView bearAreaCard,
                                                      @NonNull ImageView bearImageView,
                                                      @NonNull QMUIRadiusImageView bookIcon,
                                                      @NonNull TextView bookReadProgressText,
                                                      @NonNull RelativeLayout booksToReadArea,
                                                      @NonNull YcCardView booksToReadAreaCard,
                                                      @NonNull ImageView booksToReadImageView,
                                                      @NonNull TextView courseTitle,
                                                      @NonNull RelativeLayout headerRelative,
                                                      @NonNull RelativeLayout hearingSpeciallyTrainedArea,
                                                      @NonNull YcCardView hearingSpeciallyTrainedAreaCard,
                                                      @NonNull ImageView hearingSpeciallyTrainedImageView,
                                                      @NonNull TextView hearingSpeciallyTrainedProgressText,
                                                      @NonNull TextView hintInBearAreaTextView,
                                                      @NonNull RelativeLayout lexicalPlanetArea,
                                                      @NonNull YcCardView lexicalPlanetAreaCard,
                                                      @NonNull ImageView lexicalPlanetImageView,
                                                      @NonNull TextView lexicalPlanetProgressText,
                                                      @NonNull RelativeLayout notChooseCourseLayout,
                                                      @NonNull ImageView situationalDialogueImageView,
                                                      @NonNull RelativeLayout situationalDialoguesArea,
                                                      @NonNull YcCardView situationalDialoguesAreaCard,
                                                      @NonNull TextView situationalDialoguesProgressText) {
        // 根结点
        this.rootView = rootView;
        // Plain assignments with no checks. The non-null annotations hold only because bind tested
        // each view before calling here.
        this.ChooseCourseLayout = ChooseCourseLayout;
        this.audioAndVideoArea = audioAndVideoArea;
        this.audioAndVideoAreaCard = audioAndVideoAreaCard;
        this.audioAndVideoProgressText = audioAndVideoProgressText;
        this.audioAndVideoSectionImageView = audioAndVideoSectionImageView;
        this.bearArea = bearArea;
        this.bearAreaCard = bearAreaCard;
        this.bearImageView = bearImageView;
        this.bookIcon = bookIcon;
        this.bookReadProgressText = bookReadProgressText;
        this.booksToReadArea = booksToReadArea;
        this.booksToReadAreaCard = booksToReadAreaCard;
        this.booksToReadImageView = booksToReadImageView;
        this.courseTitle = courseTitle;
        this.headerRelative = headerRelative;
        this.hearingSpeciallyTrainedArea = hearingSpeciallyTrainedArea;
        this.hearingSpeciallyTrainedAreaCard = hearingSpeciallyTrainedAreaCard;
        this.hearingSpeciallyTrainedImageView = hearingSpeciallyTrainedImageView;
        this.hearingSpeciallyTrainedProgressText = hearingSpeciallyTrainedProgressText;
        this.hintInBearAreaTextView = hintInBearAreaTextView;
        this.lexicalPlanetArea = lexicalPlanetArea;
        this.lexicalPlanetAreaCard = lexicalPlanetAreaCard;
        this.lexicalPlanetImageView = lexicalPlanetImageView;
        this.lexicalPlanetProgressText = lexicalPlanetProgressText;
        this.notChooseCourseLayout = notChooseCourseLayout;
        this.situationalDialogueImageView = situationalDialogueImageView;
        this.situationalDialoguesArea = situationalDialoguesArea;
        this.situationalDialoguesAreaCard = situationalDialoguesAreaCard;
        this.situationalDialoguesProgressText = situationalDialoguesProgressText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same root view that was passed to bind. It is typed as RelativeLayout
        // because bind casts it.
        return rootView;
    }

    @NonNull
    public static TeacherFragmentTeacherCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no layout params from a parent and is not
        // attached. The caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherFragmentTeacherCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // Passes the parent so the inflater can build layout params for the root from the layout's
        // size attributes. Attaching is always refused here and done below by hand. With a null
        // parent, the root has no parent-derived params.
        View view = inflater.inflate(R.layout.teacher_fragment_teacher_course_layout,
                parent,
                false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly. Example: inflate(inflater, container, true) adds the new root as the last
        // child of container. inflate(inflater, container, false) leaves it detached for the
        // caller to place.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binds after any attach, so getRoot() on the result is the newly inflated view, not the
        // parent.
        return bind(view);
    }

    /**
     * Accepts any view whose subtree holds all required ids; it need not come from inflate. The
     * view itself must be a RelativeLayout, because it is cast at the end. Any other root class
     * throws ClassCastException, and only after all lookups have succeeded.
     */
    @NonNull
    public static TeacherFragmentTeacherCourseLayoutBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // The labeled block lets each failed check jump past the return straight to the error
        // code, giving one throw site. id always holds the id of the view just tried. For example,
        // if bear_image_view is absent, the first seven checks pass and id becomes
        // R.id.bear_image_view. That lookup returns null, and the break leaves the block with that
        // id.
        missingId:
        {
            // Lookups run in the constructor's parameter order. That order also decides which id
            // is reported when several are missing, since only the first absent one is named. Ids
            // come from the R class, so an id that no resource declares any more stops compiling.
            // An id still declared elsewhere compiles, but returns null here if this layout lacks
            // it.
            id = R.id.ChooseCourseLayout;
            RelativeLayout ChooseCourseLayout = rootView.findViewById(id);
            if (ChooseCourseLayout == null) {
                break missingId;
            }

            id = R.id.audio_and_video_area;
            RelativeLayout audioAndVideoArea = rootView.findViewById(id);
            if (audioAndVideoArea == null) {
                break missingId;
            }

            id = R.id.audio_and_video_area_card;
            YcCardView audioAndVideoAreaCard = rootView.findViewById(id);
            if (audioAndVideoAreaCard == null) {
                break missingId;
            }

            id = R.id.audio_and_video_progress_text;
            TextView audioAndVideoProgressText = rootView.findViewById(id);
            if (audioAndVideoProgressText == null) {
                break missingId;
            }

            id = R.id.audio_and_video_section_imageView;
            ImageView audioAndVideoSectionImageView = rootView.findViewById(id);
            if (audioAndVideoSectionImageView == null) {
                break missingId;
            }

            id = R.id.bear_area;
            RelativeLayout bearArea = rootView.findViewById(id);
            if (bearArea == null) {
                break missingId;
            }

            id = R.id.bear_area_card;
            YcCardView bearAreaCard = rootView.findViewById(id);
            if (bearAreaCard == null) {
                break missingId;
            }

            id = R.id.bear_image_view;
            ImageView bearImageView = rootView.findViewById(id);
            if (bearImageView == null) {
                break missingId;
            }

            id = R.id.book_icon;
            QMUIRadiusImageView bookIcon = rootView.findViewById(id);
            if (bookIcon == null) {
                break missingId;
            }

            id = R.id.book_read_progress_text;
            TextView bookReadProgressText = rootView.findViewById(id);
            if (bookReadProgressText == null) {
                break missingId;
            }

            id = R.id.books_to_read_area;
            RelativeLayout booksToReadArea = rootView.findViewById(id);
            if (booksToReadArea == null) {
                break missingId;
            }

            id = R.id.books_to_read_area_card;
            YcCardView booksToReadAreaCard = rootView.findViewById(id);
            if (booksToReadAreaCard == null) {
                break missingId;
            }

            id = R.id.books_to_read_imageView;
            ImageView booksToReadImageView = rootView.findViewById(id);
            if (booksToReadImageView == null) {
                break missingId;
            }

            id = R.id.course_title;
            TextView courseTitle = rootView.findViewById(id);
            if (courseTitle == null) {
                break missingId;
            }

            id = R.id.header_relative;
            RelativeLayout headerRelative = rootView.findViewById(id);
            if (headerRelative == null) {
                break missingId;
            }

            id = R.id.hearing_specially_trained_area;
            RelativeLayout hearingSpeciallyTrainedArea = rootView.findViewById(id);
            if (hearingSpeciallyTrainedArea == null) {
                break missingId;
            }

            id = R.id.hearing_specially_trained_area_card;
            YcCardView hearingSpeciallyTrainedAreaCard = rootView.findViewById(id);
            if (hearingSpeciallyTrainedAreaCard == null) {
                break missingId;
            }

            id = R.id.hearing_specially_trained_imageView;
            ImageView hearingSpeciallyTrainedImageView = rootView.findViewById(id);
            if (hearingSpeciallyTrainedImageView == null) {
                break missingId;
            }

            id = R.id.hearing_specially_trained_progress_text;
            TextView hearingSpeciallyTrainedProgressText = rootView.findViewById(id);
            if (hearingSpeciallyTrainedProgressText == null) {
                break missingId;
            }

            id = R.id.hint_in_bear_area_text_view;
            TextView hintInBearAreaTextView = rootView.findViewById(id);
            if (hintInBearAreaTextView == null) {
                break missingId;
            }

            id = R.id.lexical_planet_area;
            RelativeLayout lexicalPlanetArea = rootView.findViewById(id);
            if (lexicalPlanetArea == null) {
                break missingId;
            }

            id = R.id.lexical_planet_area_card;
            YcCardView lexicalPlanetAreaCard = rootView.findViewById(id);
            if (lexicalPlanetAreaCard == null) {
                break missingId;
            }

            id = R.id.lexical_planet_imageView;
            ImageView lexicalPlanetImageView = rootView.findViewById(id);
            if (lexicalPlanetImageView == null) {
                break missingId;
            }

            id = R.id.lexical_planet_progress_text;
            TextView lexicalPlanetProgressText = rootView.findViewById(id);
            if (lexicalPlanetProgressText == null) {
                break missingId;
            }

            // Uses the same camel-case id style as ChooseCourseLayout, unlike the snake_case ids
            // around it. The name in the layout and R.id.notChooseCourseLayout must stay
            // identical.
            id = R.id.notChooseCourseLayout;
            RelativeLayout notChooseCourseLayout = rootView.findViewById(id);
            if (notChooseCourseLayout == null) {
                break missingId;
            }

            id = R.id.situational_dialogue_imageView;
            ImageView situationalDialogueImageView = rootView.findViewById(id);
            if (situationalDialogueImageView == null) {
                break missingId;
            }

            id = R.id.situational_dialogues_area;
            RelativeLayout situationalDialoguesArea = rootView.findViewById(id);
            if (situationalDialoguesArea == null) {
                break missingId;
            }

            id = R.id.situational_dialogues_area_card;
            YcCardView situationalDialoguesAreaCard = rootView.findViewById(id);
            if (situationalDialoguesAreaCard == null) {
                break missingId;
            }

            id = R.id.situational_dialogues_progress_text;
            TextView situationalDialoguesProgressText = rootView.findViewById(id);
            if (situationalDialoguesProgressText == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups returned views, so every local passed here
            // is non-null. The single cast of rootView happens at this point, after the children
            // are known to exist.
            return new TeacherFragmentTeacherCourseLayoutBinding((RelativeLayout) rootView,
                    ChooseCourseLayout, audioAndVideoArea, audioAndVideoAreaCard,
                    audioAndVideoProgressText,
                    audioAndVideoSectionImageView, bearArea, bearAreaCard, bearImageView, bookIcon,
                    bookReadProgressText, booksToReadArea, booksToReadAreaCard,
                    booksToReadImageView, courseTitle, headerRelative,
                    hearingSpeciallyTrainedArea, hearingSpeciallyTrainedAreaCard,
                    hearingSpeciallyTrainedImageView, hearingSpeciallyTrainedProgressText,
                    hintInBearAreaTextView, lexicalPlanetArea, lexicalPlanetAreaCard,
                    lexicalPlanetImageView, lexicalPlanetProgressText, notChooseCourseLayout,
                    situationalDialogueImageView, situationalDialoguesArea,
                    situationalDialoguesAreaCard, situationalDialoguesProgressText);
        }
        // Reached only through a break. Turns the integer id into its resource name so the message
        // names the absent view, for example a name ending in id/bear_image_view rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers are not forced to catch it. It signals
        // that the layout and this class disagree. It is thrown before any binding is constructed,
        // so no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
