/*
 * Copies the "lid" extra from the launching intent into the activity's book_id field when ARouter
 * injects it; inject also fetches the SerializationService into a field, though no extra read here
 * uses it.
 */
package com.example.situationaldialoguemodule.situationModule.situation_questioning;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SituationQuestioningModuleWrongChapterActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SituationQuestioningModuleWrongChapterActivity substitute = (SituationQuestioningModuleWrongChapterActivity)target;
        substitute.book_id = substitute.getIntent().getStringExtra("lid");
    }
}
