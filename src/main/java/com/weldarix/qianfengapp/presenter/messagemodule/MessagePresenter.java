/*
 * Forwards message-screen requests to the shared DataModel and relays its results back to the
 * view. transferData reads a request key from params, maps it to one or more DataModelEnum
 * requests and passes this presenter as the callback. Each request's disposable goes into the
 * CompositeDisposable supplied at construction, so disposing that container disposes every request
 * started here. Results come back through onSuccess, which hands them to iBaseView, a field of the
 * base presenter.
 */
package com.weldarix.qianfengapp.presenter.messagemodule;

import com.weldarix.qianfengapp.constants.enumset.DataModelEnum;
import com.weldarix.qianfengapp.model.DataModel;
import com.weldarix.qianfengapp.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class MessagePresenter extends IBasePresenter {

    private static final String TAG = "MessagePresenter";

    /**
     * Each constructor only forwards its arguments to IBasePresenter, which holds the params or
     * objects that transferData later reads.
     */
    public MessagePresenter(CompositeDisposable compositeDisposable, byte[] image, String[] params) {
        super(compositeDisposable, image, params);
    }

    public MessagePresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    public MessagePresenter(CompositeDisposable compositeDisposable,Object[] objects) {
        super(compositeDisposable,objects);
    }

    //process the data request. Retrieve the parameters encapsulated from the upper layer and use them to fulfill actual needs.
    @Override
    public void transferData() {
        // params must hold at least two entries, because index 1 is read before any other test.
        // Keys at index 1 are tried first; the keys at index 0 further down are reached only when
        // params[1] matches none of the message keys.
        if(params[1].equals("ALL_MESSAGE")){
            //All messages
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SYSTEM_MESSAGE,this,params));
            // ALL_MESSAGE issues three separate requests, for system, class and teacher messages,
            // each sharing the same params and callback, so results can arrive in any order.
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_CLASS_MESSAGE,this,params));
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_TEACHER_MESSAGE,this,params));
        }
        else if (params[1].equals("CLASS_MESSAGE")){
            //Class message
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_CLASS_MESSAGE,this,params));
        }
        else if (params[1].equals("SEND_MESSAGE")){
            // Sending a class message goes through the same params path as the reads; the model
            // takes whatever payload fields it needs from params.
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SEND_MESSAGE,this,params));
        }
        else if(params[1].equals("TEACHER_MESSAGE")){
            //Teacher message
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_TEACHER_MESSAGE,this,params));
        }
        else if(params[1].equals("SEND_TEACHER_MESSAGE")){
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SEND_TEACHER_MESSAGE,this,params));
        }
        else if(params[1].equals("GET_TEACHER_ID")){
            //get teacher id
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_TEACHER_ID,this,params));
        }
        else if(params[1].equals("TIME_CLASS_MESSAGE")){
            //Time class message
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.TIME_CLASS_MESSAGE,this,params));
        }

        else if(params[1].equals("TIME_TEACHER_MESSAGE")){
            //Time teacher message
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.TIME_TEACHER_MESSAGE,this,params));
        }

        else if(params[1].equals("UNREAD_HOMEWORK_MESSAGE")){
            //not read homework message
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UNREAD_HOMEWORK_MESSAGE,this,params));
        }
        else if(params[1].equals("UNREAD_CLASS_MESSAGE")){
            //not read class message
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UNREAD_CLASS_MESSAGE,this,params));
        }
        else if(params[1].equals("UNREAD_TEACHER_MESSAGE")){
            //not read teacher message
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UNREAD_TEACHER_MESSAGE,this,params));
        }
        else if(params[1].equals("SYSTEM_MESSAGE")){
            // SYSTEM_MESSAGE is the single-request form of the first of the three ALL_MESSAGE
            // requests.
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SYSTEM_MESSAGE,this,params));
        }

        else if(params[0].equals("SEND_MAIL_READ")){
            // From here on the key is read from params[0], so a call such as {"SEND_MAIL_READ",
            // "x"} reaches this branch only because "x" is not one of the params[1] keys above. If
            // neither index matches, no request is made and the view is never called back.
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SEND_MAIL_READ,this,params));
        }
        else if(params[0].equals("GET_MESSAGE_BOARD")) {
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_MESSAGE_BOARD, this, params));
        }

        else if(params[0].equals("IS_MESSAGE_BOARD_READ")) {
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.IS_MESSAGE_BOARD_READ, this, params));
        }

        else if(params[0].equals("SET_MESSAGE_BOARD_READ")) {
            compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SET_MESSAGE_BOARD_READ, this, params));
        }
    }

    //handle the callback of the model layer, respond after processing the data from the model layer
    @Override
    public void onSuccess(Object object) {
        // onComplete runs before onSuccess, so the view can end its loading state before it
        // handles the data.
        iBaseView.onComplete();
        iBaseView.onSuccess(object);
    }
}
