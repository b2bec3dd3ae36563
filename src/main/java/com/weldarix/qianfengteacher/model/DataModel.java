/*
 * Routes every data request in the app through one shared object. A caller picks a DataModelEnum
 * constant, supplies an IBaseCallBack and positional arguments, and gets back whatever Disposable
 * the matching static method of a feature model class returns. The three request overloads only
 * choose which requestData switch handles the call: the Object... path reaches a single constant,
 * while the String and byte[] paths reach the large table. No per-request state is kept here, so
 * calls can arrive in any order. Results come back only through the callback, and a constant that
 * is not handled yields null instead of a Disposable.
 */
package com.weldarix.qianfengteacher.model;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONObject;

public class DataModel {

    private static final String TAG = "DataModel";

    /**
     * Private, so the only instance is the one SingletonHolder creates and getInstance is the sole
     * way to reach it.
     */
    private DataModel() {

    }

    /**
     * Holder-class idiom: INSTANCE is built the first time getInstance touches this nested class,
     * and JVM class initialisation makes that creation happen once even when several threads call
     * getInstance at the same moment.
     */
    private static class SingletonHolder {
        private static final DataModel INSTANCE = new DataModel();
    }

    /**
     * Returns the same object on every call; since it holds no per-request fields, one instance
     * serves every caller.
     */
    public static DataModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Takes calls whose extra arguments are all Strings, including calls with none. Java's
     * overload resolution treats String... as more specific than Object..., so such calls land
     * here. The map, JSON object and body bytes go down as null, and the strings keep their
     * positions, so each model method reads them by the same index the caller used.
     */
    public Disposable request(DataModelEnum dataModelEnum, IBaseCallBack baseCallBack, String... params) {
        return requestData(dataModelEnum, baseCallBack, null, null, null, params);
    }

    /**
     * Reached only when some extra argument is not a String, for example an Integer mixed with
     * strings. The array is forwarded unchanged to the three-argument requestData.
     */
    public Disposable request(DataModelEnum dataModelEnum, IBaseCallBack baseCallBack, Object... params) {
        return requestData(dataModelEnum, baseCallBack, params);
    }

    /**
     * Chosen over the Object... form when the third argument is a byte array, because byte[] and
     * String... are both narrower than Object. The bytes travel in requestBodyBytes and the
     * strings stay in params.
     */
    public Disposable request(DataModelEnum dataModelEnum, IBaseCallBack baseCallBack, byte[] data, String... params) {
        return requestData(dataModelEnum, baseCallBack, null, null, data, params);
    }

    /**
     * Second dispatch table, for arguments that are not all Strings. It returns the model's
     * Disposable, or null for any constant it does not list.
     */
    public Disposable requestData(DataModelEnum dataModelEnum, IBaseCallBack baseCallBack, Object... params) {
        switch (dataModelEnum) {
            // This constant appears only in this switch. A String-only request for it falls to the
            // default of the other requestData and gets null.
            case SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE:
                return SituationalDialoguesModel.doSubmitVoice(baseCallBack, params);
            // Returns null without touching the callback, so neither onSuccess nor onFailed will
            // follow. Callers must check for null before disposing.
            default:
                return null;
        }
    }

    /**
     * Main dispatch table: each case hands baseCallBack and the unchanged params array to one
     * static model method and returns that method's Disposable as is. For the RxJava-based models
     * shown, disposing it stops further delivery to the callback.
     */
    public Disposable requestData(DataModelEnum dataModelEnum, IBaseCallBack baseCallBack, Map<String, String> map, JSONObject requestObj, byte[] requestBodyBytes, String... params) {
        // A null dataModelEnum makes this switch throw NullPointerException, as any Java switch on
        // an enum does. Case order has no effect because each constant matches one case.
        switch (dataModelEnum) {
            // Cases only select a method; the meaning of each array position belongs to that
            // method. In EditPersonalModel, FourModel and HearingTrainModel, params[0] is never
            // read and values start at index 1. A request needing two values therefore passes
            // three strings, and the first is ignored.
            case GET_USER_ID:
                return LoginModel.doGetUserId(baseCallBack, params);
            case SEND_EMS:
                return LoginModel.doSendSms(baseCallBack, params);
            case VERIFY_CAPTCHA:
                return LoginModel.doVerifyCaptcha(baseCallBack, params);
            case ACCOUNT_LOGIN:
                return LoginModel.doAccountLogin(baseCallBack, params);
            case WX_LOGIN_REQUEST:
                return LoginModel.doWXLogin(baseCallBack, params);
            case WITHDRAW_STUDENT:
                return LoginModel.doWithdrawSetStudent(baseCallBack, params);
            case STUDENT_INFO:
                return TeacherInfoModel.doGetStudent(baseCallBack, params);
            case TEACHER_INFO:
                return TeacherInfoModel.doGetTeacher(baseCallBack, params);
            case TEACHER_CLASS_INFO:
                return TeacherInfoModel.doListTeacherClasses(baseCallBack, params);
            case TEACHER_CLASS_CHOOSE_INFO:
                return TeacherInfoModel.getClassChooseBookInfo(baseCallBack, params);
            case SET_CLASS_NAME:
                return TeacherInfoModel.doSetClass(baseCallBack, params);
            case SET_COURSE_NAME:
                return TeacherInfoModel.doSetCourse(baseCallBack, params);
            case TEACHER_COURSE:
                return TeacherInfoModel.doGetCourse(baseCallBack, params);
            case GET_SUMMARY:
                return TeacherInfoModel.doGetTeacherSignInSummary(baseCallBack, params);
            case REMOVE_CLASS:
                return TeacherInfoModel.doRemoveClass(baseCallBack, params);
            case STUDENT_LIST:
                return TeacherInfoModel.doListStudents(baseCallBack, params);
            case REMOVE_STUDENT:
                return TeacherInfoModel.doRemoveStudent(baseCallBack, params);
            // Cases down to GET_STUDENT_DATA go to FourModel. Note that GET_STUDENT_BOOK_READ maps
            // to doGetTeacherSummary and GET_STUDENT_DATA to doGetTeacherScenarioSummary. Too few
            // strings make that method throw ArrayIndexOutOfBoundsException while building the
            // request, so the exception reaches the caller of request and no callback fires.
            case WORD_STUDY_WRONG_TOPIC_STATISTICS:
                return FourModel.doWordStudy(baseCallBack, params);
            case BOOK_READ_WRONG_TOPIC_STATISTICS:
                return FourModel.doBookRead(baseCallBack, params);
            case HEARING_TRAIN_WRONG_TOPIC_STATISTICS:
                return FourModel.doHearingTrain(baseCallBack, params);
            case GET_MODEL_LID:
                return FourModel.doGetModelLid(baseCallBack, params);
            case GET_STUDENT_BOOK_READ:
                return FourModel.doGetTeacherSummary(baseCallBack, params);
            case GET_STUDENT_DATA:
                return FourModel.doGetTeacherScenarioSummary(baseCallBack, params);
            case GET_CLASS:
                return TransferClassModel.doGetClass(baseCallBack, params);
            case SEND_MAIL:
                return TransferClassModel.doSendMail(baseCallBack, params);
            case GET_MAIL_LIST:
                return TransferClassModel.doGetMailList(baseCallBack, params);
            case SET_EXTRA_INFO:
                return TransferClassModel.doSetExtraInfo(baseCallBack, params);
            case TRANSFER_CLASS:
                return TransferClassModel.doTransferClass(baseCallBack, params);
            case SEND_MAIL_READ:
                return TransferClassModel.doSetMailRead(baseCallBack, params);
            // Both personal-edit cases send only params[1]. UPLOAD_AVATAR answers with a Map
            // holding the raw body text rather than an entity.
            case UPLOAD_AVATAR:
                return EditPersonalModel.doUploadAvatar(baseCallBack, params);
            case SET_TEACHER_NAME:
                return EditPersonalModel.doSetTeacher(baseCallBack, params);
            case GET_CHOOSE_BOOK_LIST:
                return LexicalPlanetModel.doChooseBookList(baseCallBack, params);
            case GET_UNIT_LIST:
                return LexicalPlanetModel.doGetspecificBookInfo(baseCallBack, params);
            case GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO:
                return LexicalPlanetModel.doGetspecificUnitInfo(baseCallBack, params);
            case RECOGNITION_WORD:
                return LexicalPlanetModel.doRecognizeWord(baseCallBack, params);
            case UPDATE_CHAPTER_PROGRESS:
                return LexicalPlanetModel.doUpdateProgress(baseCallBack, params);
            case GET_AUDIO:
                return LexicalPlanetModel.doGetAudioList(baseCallBack, params);
            case GET_VIDEO:
                return LexicalPlanetModel.doGetVideoList(baseCallBack, params);
            case DELETE_WORD:
                return LexicalPlanetModel.deleteWordsItem(baseCallBack, params);
            case GET_SPECIFIC_CLASS_BOOK_READ_INFO:
                return BookReadModel.doGetSpecificClassInfo(baseCallBack, params);
            case GET_SPECIFIC_UNIT_BOOK_READ_INFO:
                return BookReadModel.doGetSpecificUnitInfo(baseCallBack, params);
            case SUBMIT_USER_RECORD_VOICE:
                return BookReadModel.doSubmitVoice(baseCallBack, params);
            case RECEIVE_USER_RECORD_RESULT:
                return BookReadModel.doReceiveVoiceResult(baseCallBack, params);
            case GET_WORD_SPEECH_VOICE:
                return BookReadModel.doGetWordSpeechVoice(baseCallBack, params);
            case UPDATE_BOOK_READ_CHAPTRE_PROGRESS:
                return BookReadModel.doUpdateBookReadUnitProgress(baseCallBack, params);
            // Hearing-train progress updates need params[1] to params[4] (word progress) or
            // params[1] to params[2] (unit progress). Their failures log the HTTP error body
            // before onFailed is called.
            case GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO:
                return HearingTrainModel.doGetSpecificClassInfo(baseCallBack, params);
            case GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO:
                return HearingTrainModel.doGetSpecificUnitInfo(baseCallBack, params);
            case UPDATE_HEARING_TRAIN_WORD_PROGRESS:
                return HearingTrainModel.doUpdateSentenceChoice(baseCallBack, params);
            case UPDATE_HEARING_TRAIN_UNIT_PROGRESS:
                return HearingTrainModel.doUpdateHearingTrainUnitProgress(baseCallBack, params);
            // Situational-dialogue info, results and progress go through this table. Submitting a
            // recorded voice for them needs the Object... overload instead.
            case GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO:
                return SituationalDialoguesModel.doGetSpecificClassInfo(baseCallBack, params);
            case GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO:
                return SituationalDialoguesModel.doGetSpecificUnitInfo(baseCallBack, params);
            case SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT:
                return SituationalDialoguesModel.doReceiveVoiceResult(baseCallBack, params);
            case UPDATE_SITUATIONAL_DIALOGUES_WORD_PROGRESS:
                return SituationalDialoguesModel.doUpdateSituationalDialogUnitProgress(baseCallBack, params);
            case ADD_MEMBER:
                return PersonalCenterModel.doAddMember(baseCallBack, params);
            case CLASS_GET_COURSE_PC:
                return PersonalCenterModel.doGetCourse(baseCallBack, params);
            case CLASS_GET_STUDENT:
                return PersonalCenterModel.doGetStudent(baseCallBack, params);
            case CLASS_GET_STUDENT_IN_SUMMARY:
                return PersonalCenterModel.doGetStudentSignInSummary(baseCallBack, params);
            case EXIT_CLASS:
                return PersonalCenterModel.doQuitStudentClass(baseCallBack, params);
            case CHANGE_NAME:
                return PersonalCenterModel.doSetStudent(baseCallBack, params);
            case SET_VIPINFO:
                return PersonalCenterModel.setVipInfo(baseCallBack, params);
            case LIST_CLASS:
                return PersonalCenterModel.doListStudentClasses(baseCallBack, params);
            case GET_MODEL_PROGRESS:
                return MyCourseModel.doGetModelInfo(baseCallBack, params);
            case UPDATE_APK:
                return UpdateModel.doGetModelInfo(baseCallBack, params);
            case SEND_CLASS_MESSAGE_CLASS:
                return ChatModel.sendClassMessage_class(baseCallBack, params);
            case SEND_CLASS_MESSAGE_STUDENT:
                return ChatModel.sendClassMessage_student(baseCallBack, params);
            case GET_CLASS_MESSAGE_STUDENT_OLD:
                return ChatModel.getClassMessage_student_old(baseCallBack, params);
            case GET_CLASS_MESSAGE_STUDENT_NEW:
                return ChatModel.getClassMessage_student_new(baseCallBack, params);
            case GET_CLASS_MESSAGE_CLASS_OLD:
                return ChatModel.getClassMessage_class_old(baseCallBack, params);
            case GET_CLASS_MESSAGE_CLASS_NEW:
                return ChatModel.getClassMessage_class_new(baseCallBack, params);
            case GET_CHAT_RECEIVER:
                return ChatModel.getChatReceiver(baseCallBack, params);
            case GET_UN_READ:
                return ChatModel.getUnRead(baseCallBack, params);
            case GET_UN_READ_CLASS:
                return ChatModel.getUnReadClassMessage(baseCallBack, params);
            case GET_UN_READ_STUDENT:
                return ChatModel.getUnReadStudentMessage(baseCallBack, params);
            case DEL_CHAT_RECEIVER:
                return ChatModel.delChatReceiver(baseCallBack, params);
            case LIST_TEACHER_CLASS:
                return ChatModel.listTeacherClasses(baseCallBack, params);
            case LIST_CLASS_STUDENT:
                return ChatModel.listStudents(baseCallBack, params);
            case SEND_TEACHER_TO_STUDENT_MESSAGE:
                return ChatModel.sendTeacherToStudentMessage(baseCallBack, params);
            case GET_OLD_TEACHER_TO_STUDENT_MESSAGE:
                return ChatModel.getTeacherMessageClassOld(baseCallBack, params);
            case GET_NEW_TEACHER_TO_STUDENT_MESSAGE:
                return ChatModel.getTeacherMessageClassNew(baseCallBack, params);
            case GET_CLASS_MESSAGE_BOARD:
                return ChatModel.getClassMessageBoard(baseCallBack, params);
            case SEND_MESSAGE_BOARD:
                return ChatModel.sendMessageBoard(baseCallBack, params);
            case GET_UNIQUEID:
                return LoginModel.doGetUniqueId(baseCallBack, params);
            // Also covers SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE. A null result here means
            // no request was started.
            default:
                return null;
        }
    }
}
