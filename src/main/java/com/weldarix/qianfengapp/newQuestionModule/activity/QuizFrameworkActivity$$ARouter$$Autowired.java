/*
 * Copies the launch extras of a QuizFrameworkActivity's Intent into its fields when ARouter
 * injects it, so the activity must already hold the Intent it was started with. Each extra is read
 * under a key equal to its field name. The string, parcelable and boolean reads differ in what
 * they leave behind when a key is absent.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuizFrameworkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuizFrameworkActivity substitute = (QuizFrameworkActivity)target;
    // getStringExtra returns null for a missing key, so each string field here is overwritten with
    // null rather than keeping an earlier value.
    substitute.lid = substitute.getIntent().getStringExtra("lid");
    substitute.parentModuleName = substitute.getIntent().getStringExtra("parentModuleName");
    substitute.showWrong = substitute.getIntent().getStringExtra("showWrong");
    substitute.isBookRead = substitute.getIntent().getStringExtra("isBookRead");
    substitute.isStudyAdvice = substitute.getIntent().getStringExtra("isStudyAdvice");
    substitute.isSubmit = substitute.getIntent().getStringExtra("isSubmit");
    substitute.isDue = substitute.getIntent().getStringExtra("isDue");
    substitute.homeworkId = substitute.getIntent().getStringExtra("homeworkId");
    // Parcelable extras likewise come back null when absent.
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
    substitute.isTeacherPreview = substitute.getIntent().getStringExtra("isTeacherPreview");
    substitute.teacherPreviewId = substitute.getIntent().getStringExtra("teacherPreviewId");
    substitute.chatgptPosition = substitute.getIntent().getStringExtra("chatgptPosition");
    // Boolean extras pass the field's current value as the default, so a value the field was given
    // before injection survives when the caller omits the key.
    substitute.isChatgpt = substitute.getIntent().getBooleanExtra("isChatgpt", substitute.isChatgpt);
    substitute.chatgptBundle = substitute.getIntent().getParcelableExtra("chatgptBundle");
    substitute.isSelfTestModel = substitute.getIntent().getBooleanExtra("isSelfTestModel", substitute.isSelfTestModel);
    substitute.isSelfExerciseModel = substitute.getIntent().getBooleanExtra("isSelfExerciseModel", substitute.isSelfExerciseModel);
    substitute.isTeacherTestModel = substitute.getIntent().getBooleanExtra("isTeacherTestModel", substitute.isTeacherTestModel);
    substitute.isTeacherExerciseModel = substitute.getIntent().getBooleanExtra("isTeacherExerciseModel", substitute.isTeacherExerciseModel);
    substitute.isInteractiveWrongBook = substitute.getIntent().getBooleanExtra("isInteractiveWrongBook", substitute.isInteractiveWrongBook);
  }
}
