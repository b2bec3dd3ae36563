/*
 * Fills a ListeningPracticeSelectorActivity's book_id from the "lid" string extra of its launching
 * intent when ARouter injects into it.
 */
package com.example.listeningpracticemodule.mainModule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ListeningPracticeSelectorActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a ListeningPracticeSelectorActivity or the cast throws, and book_id
        // is left null if the intent carries no "lid" extra.
        ListeningPracticeSelectorActivity substitute = (ListeningPracticeSelectorActivity)target;
        substitute.book_id = substitute.getIntent().getStringExtra("lid");
    }
}
