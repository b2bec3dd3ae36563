/*
 * Routes each data request, named by a DataModelEnum value, to a static method of one of the
 * feature model classes and hands back the Disposable that method returns. Callers get the one
 * shared instance, then call request with either a JSONObject body or a list of string arguments.
 * The argument kind picks which requestData switch is consulted. No enum case is handled by both
 * switches, so a case sent with the wrong argument kind falls to default and yields null, and no
 * request is made. The callback is only passed through; DataModel itself never calls it.
 */
package com.weldarix.qianfengapp.model;

import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.constants.enumset.DataModelEnum;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: DataModel
 * @Description:作为数据请求的统一分发处
 */

public class DataModel {
    private static final String TAG = "DataModel";

    /**
     * Private so that getInstance is the only way to obtain a DataModel. The class has no instance
     * fields, so the shared instance carries no state between requests.
     */
    private DataModel() {

    }

    /**
     * The JVM initialises the holder class only when this method first reads INSTANCE. The
     * instance is therefore created lazily and exactly once, without any explicit locking.
     */
    public static DataModel getInstance() {
        return DataModel.SingletonHolder.INSTANCE;
    }

    /**
     * The strings reach the target model as one array in the order given, and a call with no
     * strings passes an empty array. Targets index into it directly: HearingTrainModel reads
     * val[1], and also val[2] for unit progress. A shorter array throws
     * ArrayIndexOutOfBoundsException while the request is being built.
     */
    public Disposable request(DataModelEnum de, final IBaseCallBack iBaseCallBack, String... val) {
        return requestData(de, iBaseCallBack, val);
    }

    /**
     * Declares JSONException because the JSON-taking target methods declare it; any such exception
     * propagates to the caller unchanged.
     */
    public Disposable request(DataModelEnum de, final IBaseCallBack iBaseCallBack, JSONObject jsonObject) throws JSONException {
        return requestData(de, iBaseCallBack, jsonObject);
    }

    /**
     * Public like request, so callers may bypass the wrapper. It returns the target's Disposable,
     * or null for any value not listed here, including every value of the string switch. Example:
     * SUBMIT_HOMEWORK reaches StudyAdviceModel.doSubmitHomework, while GET_INFO sent here hits
     * default and returns null.
     */
    public Disposable requestData(DataModelEnum de, final IBaseCallBack iBaseCallBack, JSONObject jsonObject) throws JSONException {
        // A null de makes this switch throw NullPointerException before any case is tested.
        switch (de) {
            case SUBMIT_HOMEWORK:
                return StudyAdviceModel.doSubmitHomework(iBaseCallBack, jsonObject);
            case LIST_HOMEWORK_ABSTRACT:
                return StudyAdviceModel.doListHomeworkAbstract(iBaseCallBack, jsonObject);
            case GET_HOMEWORK_STUDENT:
                return StudyAdviceModel.doGetHomeworkStudent(iBaseCallBack, jsonObject);
            case RATE_CHOICE_QUIZ_HOMEWORK:
                return StudyAdviceModel.doRateChoiceQuizHomework(iBaseCallBack, jsonObject);
            case RATE_SPEECH_QUIZ_HOMEWORK:
                // The two rating cases go to submit methods and the two receive cases go to
                // receive-result methods. Submitting a recording and fetching its result are
                // therefore separate enum cases handled by separate methods.
                return StudyAdviceModel.doSubmitVoice(iBaseCallBack, jsonObject);
            case RATE_BOOK_READ_SPEECH_QUIZ_HOMEWORK:
                return StudyAdviceModel.doSubmitBookReadVoice(iBaseCallBack, jsonObject);
            case RECEIVE_SPEECH_RESULT_HOMEWORK:
                return StudyAdviceModel.doReceiveVoiceResult(iBaseCallBack, jsonObject);
            case RECEIVE_BOOK_READ_SPEECH_RESULT_HOMEWORK:
                return StudyAdviceModel.doReceiveBookReadVoiceResult(iBaseCallBack, jsonObject);
            case CHECK_SUBMITTED:
                return StudyAdviceModel.doCheckSubmitted(iBaseCallBack, jsonObject);
            case GET_STUDENT_DELAY:
                return StudyAdviceModel.doGetStudentDelay(iBaseCallBack, jsonObject);
            case GET_API_FEEDBACK:
                return StudyAdviceModel.doGetAiFeedback(iBaseCallBack, jsonObject);
            case SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE:
                return SituationalDialoguesModel.doSubmitVoice(iBaseCallBack, jsonObject);
            case SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT:
                return SituationalDialoguesModel.doReceiveVoiceResult(iBaseCallBack, jsonObject);
            case GET_WORD_SPEECH_VOICE:
                return BookReadModel.doGetWordSpeechVoice(iBaseCallBack, jsonObject);
            case RECEIVE_USER_RECORD_RESULT:
                return BookReadModel.doReceiveVoiceResult(iBaseCallBack, jsonObject);
            case SUBMIT_USER_RECORD_VOICE:
                return BookReadModel.doSubmitVoice(iBaseCallBack, jsonObject);
            case UPDATE_HEARING_TRAIN_WORD_PROGRESS:
                // Both hearing-train cases here take JSON. The class-info, unit-info and
                // unit-progress hearing-train cases take string arrays in the other switch, so the
                // argument kind must match the case, not the feature.
                return HearingTrainModel.doUpdateSentenceChoice(iBaseCallBack, jsonObject);
            case UPDATE_HEARING_TRAIN_WORD_PROGRESS_DATE:
                return HearingTrainModel.doUpdateSentenceChoiceForInteractive(iBaseCallBack, jsonObject);
            default:
                break;
        }
        // Reached only through default. Callers that store or dispose the result must check it for
        // null first.
        return null;
    }

    /**
     * String counterpart of the JSON switch; it throws no checked exception. The array is
     * forwarded unchanged, so each target decides which indices it reads.
     */
    public Disposable requestData(DataModelEnum de, final IBaseCallBack iBaseCallBack, String... val) {
        switch (de) {
            case WX_LOGIN_REQUEST:
                // LoginModel here is the class in this package. The charity cases further down
                // call a different LoginModel by its full name.
                return LoginModel.doWXLogin(iBaseCallBack, val);
            case GET_INFO:
                return LoginModel.getUserRole(iBaseCallBack, val);
            case SET_TEACHER:
                return LoginModel.setTeacher(iBaseCallBack, val);
            case SET_STUDENT:
                return LoginModel.setStudent(iBaseCallBack, val);
            case GET_USER_INFO:
                return LoginModel.doUserInfo(iBaseCallBack, val);
            case GET_VIP_INFO:
                return LoginModel.getVipUserInfo(iBaseCallBack, val);
            case GET_CHANGE_NAME_USER_INFO:
                return LoginModel.getNameInfo(iBaseCallBack, val);
            case GET_SIGN_UP_DAY:
                return LoginModel.doUserSignUp(iBaseCallBack, val);
            case GET_USER_HEAD_IMAGE:
                return LoginModel.doUserHeadImage(iBaseCallBack, val);
            case GET_CHOOSE_BOOK_LIST:
                return LexicalPlanetModel.doChooseBookList(iBaseCallBack, val);
            case GET_HUMAN_MACHINE_DIALOGUE_RESOURCES:
                return LexicalPlanetModel.doGetHumanMachineDialogueResources(iBaseCallBack, val);
            case GET_UNIT_LIST:
                return LexicalPlanetModel.doGetspecificBookInfo(iBaseCallBack, val);
            case GET_AUDIO:
                return LexicalPlanetModel.doGetAudioList(iBaseCallBack, val);
            case GET_VIDEO:
                return LexicalPlanetModel.doGetVideoList(iBaseCallBack, val);
            case DELETE_WORD:
                return LexicalPlanetModel.deleteWordsItem(iBaseCallBack, val);
            case GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO:
                return LexicalPlanetModel.doGetspecificUnitInfo(iBaseCallBack, val);
            case RECOGNITION_WORD:
                return LexicalPlanetModel.doRecognizeWord(iBaseCallBack, val);
            case UPDATE_CHAPTER_PROGRESS:
                return LexicalPlanetModel.doUpdateProgress(iBaseCallBack, val);
            case USER_SIGN_IN:
                return LoginModel.doSignInDiaily(iBaseCallBack, val);
            case GET_SPECIFIC_CLASS_BOOK_READ_INFO:
                return BookReadModel.doGetSpecificClassInfo(iBaseCallBack, val);
            case GET_SPECIFIC_UNIT_BOOK_READ_INFO:
                return BookReadModel.doGetSpecificUnitInfo(iBaseCallBack, val);
            case UPDATE_BOOK_READ_CHAPTRE_PROGRESS:
                return BookReadModel.doUpdateBookReadUnitProgress(iBaseCallBack, val);
            case GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO:
                return HearingTrainModel.doGetSpecificClassInfo(iBaseCallBack, val);
            case GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO:
                return HearingTrainModel.doGetSpecificUnitInfo(iBaseCallBack, val);
            case UPDATE_HEARING_TRAIN_UNIT_PROGRESS:
                return HearingTrainModel.doUpdateHearingTrainUnitProgress(iBaseCallBack, val);
            case GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO:
                return SituationalDialoguesModel.doGetSpecificClassInfo(iBaseCallBack, val);
            case GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO:
                return SituationalDialoguesModel.doGetSpecificUnitInfo(iBaseCallBack, val);
            case UPDATE_SITUATIONAL_DIALOGUES_WORD_PROGRESS:
                return SituationalDialoguesModel.doUpdateSituationalDialogUnitProgress(iBaseCallBack, val);
            case ADD_MEMBER:
                return PersonalCenterModel.doAddMember(iBaseCallBack, val);
            case CLASS_GET_COURSE_PC:
                return PersonalCenterModel.doGetCourse(iBaseCallBack, val);
            case ADD_CLASS_BY_ID:
                return PersonalCenterModel.addClassById(iBaseCallBack, val);
            case CLASS_GET_STUDENT:
                return PersonalCenterModel.doGetStudent(iBaseCallBack, val);
            case UPLOAD_AVATAR:
                return PersonalCenterModel.uploadAvatar(iBaseCallBack, val);
            case SET_VIPINFO:
                return PersonalCenterModel.setVipInfo(iBaseCallBack, val);
            case CLASS_GET_STUDENT_IN_SUMMARY:
                return PersonalCenterModel.doGetStudentSignInSummary(iBaseCallBack, val);
            case CHANGE_USER_NAME:
                return PersonalCenterModel.changeUserName(iBaseCallBack, val);
            case EXIT_CLASS:
                return PersonalCenterModel.doQuitStudentClass(iBaseCallBack, val);
            case CHANGE_NAME:
                return PersonalCenterModel.doSetStudent(iBaseCallBack, val);
            case LIST_CLASS:
                return PersonalCenterModel.doListStudentClasses(iBaseCallBack, val);
            case GET_MODEL_PROGRESS:
                // GET_MODEL_PROGRESS and UPDATE_APK both call a method named doGetModelInfo, but
                // on different classes, MyCourseModel and UpdateModel.
                return MyCourseModel.doGetModelInfo(iBaseCallBack, val);
            case SEND_EMS:
                return LoginModel.doSendSms(iBaseCallBack, val);
            case ACCOUNT_LOGIN:
                return LoginModel.doAccountLogin(iBaseCallBack, val);
            case VISITOR_ACCOUNT_LOGIN:
                return LoginModel.doVisitorAccountLogin(iBaseCallBack, val);
            case UPDATE_APK:
                return UpdateModel.doGetModelInfo(iBaseCallBack, val);
            case VERIFY_CAPTCHA:
                return LoginModel.doVerifyCaptcha(iBaseCallBack, val);
            case GET_SYSTEM_MESSAGE:
                return MessageModel.getMessageList(iBaseCallBack, val);
            case GET_CLASS_MESSAGE:
                return MessageModel.getClassMessage(iBaseCallBack, val);
            case GET_TEACHER_MESSAGE:
                return MessageModel.getTeacherMessage(iBaseCallBack, val);
            case SEND_MESSAGE:
                return MessageModel.sendClassMessage(iBaseCallBack, val);
            case SEND_MAIL_READ:
                return MessageModel.doSetMailRead(iBaseCallBack, val);
            case SEND_TEACHER_MESSAGE:
                return MessageModel.sendTeacherMessage(iBaseCallBack, val);
            case GET_TEACHER_ID:
                return MessageModel.getTeacherID(iBaseCallBack, val);
            case TIME_CLASS_MESSAGE:
                return MessageModel.getClassMessageThoTimeTask(iBaseCallBack, val);
            case TIME_TEACHER_MESSAGE:
                return MessageModel.getTeacherTimeTaskMessage(iBaseCallBack, val);
            case UNREAD_HOMEWORK_MESSAGE:
                return MessageModel.getHomeworkUnReadMessage(iBaseCallBack, val);
            case UNREAD_CLASS_MESSAGE:
                return MessageModel.getClassUnReadMessage(iBaseCallBack, val);
            case UNREAD_TEACHER_MESSAGE:
                return MessageModel.getTeacherUnReadMessage(iBaseCallBack, val);
            case FEED_BACK:
                return PersonalCenterModel.sendFeedBack(iBaseCallBack, val);
            case UPLOAD_CHOOSED_BOOK:
                return LexicalPlanetModel.uploadChooseBook(iBaseCallBack, val);
            case GET_USER_ID_AND_OTHER_INFO_FROM_USERNAME_AND_PASSWORD:
                // Fully qualified because this package's own LoginModel is used unqualified above,
                // and the two classes share a simple name.
                return com.weldarix.qianfengapp.model.charity.LoginModel.doUserNameAndPasswordLogin(iBaseCallBack, val);
            case CHANGE_FIRST_LOGIN_TIME:
                return com.weldarix.qianfengapp.model.charity.LoginModel.changeFirstLoginTime(iBaseCallBack, val);
            case CHECK_PHONE_NUMBER_HAS_TAKEN_UP:
                return com.weldarix.qianfengapp.model.charity.LoginModel.check_phone_has_taken_up(iBaseCallBack, val);
            case CHECK_USER_NAME_HAS_TAKEN_UP:
                return com.weldarix.qianfengapp.model.charity.LoginModel.check_userName_has_taken_up(iBaseCallBack, val);
            case BIND_PHONE_NUMBER:
                return com.weldarix.qianfengapp.model.charity.LoginModel.bind_phone_number(iBaseCallBack, val);
            case CHANGE_PHONE:
                return com.weldarix.qianfengapp.model.charity.LoginModel.change_phone_number(iBaseCallBack, val);
            case CHANGE_PASSWORD:
                return com.weldarix.qianfengapp.model.charity.LoginModel.change_password(iBaseCallBack, val);
            case HAS_PHONE_NUMBER_BIND_TO_CHARITY:
                // Names the same-package LoginModel in full. This is the same class as the
                // unqualified calls above, not the charity one.
                return com.weldarix.qianfengapp.model.LoginModel.has_phone_number_bind_to_charity(iBaseCallBack, val);
            case VERIFY_ACTIVATE_CODE:
                return PersonalCenterModel.doVerifyActivateCode(iBaseCallBack, val);
            case UPDATE_AUDIO_PROGRESS:
                return LexicalPlanetModel.doUpdateAudioProgress(iBaseCallBack, val);
            case GET_AUDIO_PROGRESS:
                return LexicalPlanetModel.doGetAudioProgress(iBaseCallBack, val);
            case GET_AUDIO_UNIT_PROGRESS:
                return LexicalPlanetModel.doGetAudioUnitProgress(iBaseCallBack, val);
            case GET_MESSAGE_BOARD:
                return MessageModel.getMessageBoard(iBaseCallBack, val);
            case IS_MESSAGE_BOARD_READ:
                return MessageModel.isMessageBoardRead(iBaseCallBack, val);
            case SET_MESSAGE_BOARD_READ:
                return MessageModel.setMessageBoardRead(iBaseCallBack, val);
            case GET_BOOK_VIP:
                return PersonalCenterModel.doGetBookVip(iBaseCallBack, val);
            case GET_UNIQUEID:
                return LoginModel.doGetUniqueId(iBaseCallBack, val);
            default:
                break;
        }
        // Same null result as the JSON switch: any JSON-only value, such as SUBMIT_HOMEWORK, lands
        // here.
        return null;
    }

    /**
     * Lazy-initialisation holder. Its static field is assigned when the class is first
     * initialised, which happens inside getInstance.
     */
    private static class SingletonHolder {
        private static final DataModel INSTANCE = new DataModel();
    }

}
