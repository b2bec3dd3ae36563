/*
 * Copies five string extras from the launching Intent into the package-private fields of
 * AudioAndVideoDetailActivity when ARouter's inject is called on it. An extra that is absent
 * leaves its field null.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AudioAndVideoDetailActivity$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes the target is an AudioAndVideoDetailActivity; any other object throws
        // ClassCastException here.
        AudioAndVideoDetailActivity substitute = (AudioAndVideoDetailActivity) target;
        substitute.audioAndVideoId = substitute.getIntent().getStringExtra("audioAndVideoId");

        substitute.hasVideoArea = substitute.getIntent().getStringExtra("hasVideoArea");
        substitute.unitName = substitute.getIntent().getStringExtra("unitName");
        substitute.lid = substitute.getIntent().getStringExtra("lid");
        substitute.bookImageUrl=substitute.getIntent().getStringExtra("bookImageUrl");
    }
}
