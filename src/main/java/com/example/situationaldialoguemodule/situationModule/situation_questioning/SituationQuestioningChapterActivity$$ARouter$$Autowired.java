/*
 * Copies the launching intent's "lid" string extra into the activity's book_id when ARouter
 * injects it, so it is set before the activity's requests use it; a missing extra leaves book_id
 * null.
 */
package com.example.situationaldialoguemodule.situationModule.situation_questioning;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SituationQuestioningChapterActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if inject receives any other object.
        SituationQuestioningChapterActivity substitute = (SituationQuestioningChapterActivity)target;
        substitute.book_id = substitute.getIntent().getStringExtra("lid");
    }
}
