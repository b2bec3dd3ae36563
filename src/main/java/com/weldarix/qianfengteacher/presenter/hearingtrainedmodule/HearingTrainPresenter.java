/*
 * Sends the hearing-training requests chosen by a numeric code in params[0] to the shared
 * DataModel, and passes each response on to the attached view. transferData picks one of four
 * request types and shows a loading indicator. onSuccess then closes the indicator in a way that
 * depends on the same code before it reports the result. The constructor's params array is reused
 * by both methods, so it must stay the same between the request and its response.
 */
package com.weldarix.qianfengteacher.presenter.hearingtrainedmodule;

import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;
import com.weldarix.qianfengteacher.model.DataModel;
import com.weldarix.qianfengteacher.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class HearingTrainPresenter extends IBasePresenter {

    private static final String TAG = "HearingTrainPresenter";

    public HearingTrainPresenter(CompositeDisposable compositeDisposable, String[] mParams) {
        super(compositeDisposable, mParams);
    }

    @Override
    public void transferData() {
        // Codes "0" and "1" fetch class or unit training info, and codes "2" and "3" update word
        // or unit progress. Each request's disposable goes into compositeDisposable, so it can be
        // cleared together with the others. Any other code issues no request.
        if (params[0].equals("0")) {
            compositeDisposable.add(DataModel.getInstance()
                    .request(DataModelEnum.GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO, this, params));
        } else if (params[0].equals("1")) {
            compositeDisposable.add(DataModel.getInstance()
                    .request(DataModelEnum.GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO, this, params));
        } else if (params[0].equals("2")) {
            compositeDisposable.add(DataModel.getInstance()
                    .request(DataModelEnum.UPDATE_HEARING_TRAIN_WORD_PROGRESS, this, params));
        } else if (params[0].equals("3")) {
            compositeDisposable.add(DataModel.getInstance()
                    .request(DataModelEnum.UPDATE_HEARING_TRAIN_UNIT_PROGRESS, this, params));
        }
        // This runs after every branch, including an unmatched code, so iBaseView must be non-null
        // before transferData is called.
        iBaseView.showLoading("");
    }

    @Override
    public void onSuccess(Object o) {
        // For code "3" the text passed to hideLoading is params[2], so that array needs at least
        // three entries. Code "4" leaves the indicator untouched, and every other code hides it
        // with an empty string.
        if (params[0].equals("3")) {
            iBaseView.hideLoading(params[2]);
        } else if (!params[0].equals("4")) {
            iBaseView.hideLoading("");
        }
        iBaseView.onComplete();
        iBaseView.onSuccess(o);
    }
}
