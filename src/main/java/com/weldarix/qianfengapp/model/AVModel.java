/*
 * Singleton that issues media requests through MediaSourceService (resource lists, ads,
 * most-played items, topic pages, favourites and search) and delivers each result to a Callback on
 * the Android main thread. Every public method takes the same path: trackRequest registers a fresh
 * SerialDisposable in the shared CompositeDisposable, and the service stream is observed on the
 * main thread. doFinally then deletes the holder when the stream completes, fails or is disposed.
 * Calls are independent of each other; several can run at once and none cancels another.
 */
package com.weldarix.qianfengapp.model;

import com.weldarix.qianfengapp.data.service.MediaSourceService;
import com.weldarix.qianfengteacher.callback.base.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

public class AVModel {

    private static final String TAG = "AVModel";
    private static volatile AVModel instance;
    /**
     * Every request below is held here until it terminates or is disposed.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    private AVModel() {
    }

    /**
     * Registers the holder before the subscription exists, so each doFinally below has an entry to
     * delete even if the stream ends at once; delete removes it without disposing it again.
     */
    private SerialDisposable trackRequest() {
        SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        return request;
    }

    /**
     * Same double-checked locking as the other models; the volatile field makes the lazily built
     * instance visible to threads that skip the lock.
     */
    public static AVModel getInstance() {
        if (instance == null) {
            synchronized (AVModel.class) {
                if (instance == null) {
                    instance = new AVModel();
                }
            }
            return instance;
        }
        return instance;
    }

    /**
     * Requests the media resource data with no arguments and passes the response body straight to
     * the callback.
     */
    public void getMediaResourceData(final Callback callback){
        final SerialDisposable request = trackRequest();
        request.set(MediaSourceService.getInstance().getMediaResourceData()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(
                        responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        e -> {
                            // Errors reach onFailure with their own message, which is null for
                            // exceptions built without one.
                            callback.onFailure(e,e.getMessage());
                        }));
    }

    /**
     * Fetches the ads list with no parameters, using the same tracking and main-thread delivery as
     * the other methods.
     */
    public void getAdsData(final Callback callback){
        final SerialDisposable request = trackRequest();
        request.set(MediaSourceService.getInstance().getAdsList()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        e -> {
                            callback.onFailure(e,e.getMessage());
                        }));
    }

    /**
     * user_id is passed unchanged to the service to fetch that user's most-played items.
     */
    public void getMediaMostPlayedData(String user_id,final Callback callback){
        final SerialDisposable request = trackRequest();
        request.set(MediaSourceService.getInstance().getUserMostPlayedData(user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        e -> {
                            callback.onFailure(e,e.getMessage());
                        }));
    }

    /**
     * topic and page are forwarded as the strings given; no paging arithmetic or parsing happens
     * here.
     */
    public void getTopicResourceList(String topic,String page,final Callback callback){
        final SerialDisposable request = trackRequest();
        request.set(MediaSourceService.getInstance().getResourceListByTopic(topic,page)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        e -> {
                            callback.onFailure(e,e.getMessage());
                        }));
    }

    /**
     * Toggles the favourite state of resource_id for user_id; the callback receives the server's
     * response, not a state computed here.
     */
    public void changeCollectedState(String user_id,String resource_id,final Callback callback){
        final SerialDisposable request = trackRequest();
        request.set(MediaSourceService.getInstance().changeUserFavoritesToggle(user_id,resource_id)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        e -> {
                            callback.onFailure(e,e.getMessage());
                        }));
    }

    /**
     * Loads the favourite media resources of user_id.
     */
    public void getUserFavoritesList(String user_id,final Callback callback){
        final SerialDisposable request = trackRequest();
        request.set(MediaSourceService.getInstance().getUserFavoritesMediaResource(user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        e -> {
                            callback.onFailure(e,e.getMessage());
                        }));
    }

    /**
     * Fetches search suggestions for the raw query text.
     */
    public void searchSuggestions(String query,final Callback callback){
        final SerialDisposable request = trackRequest();
        request.set(MediaSourceService.getInstance().searchSuggestionsResult(query)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        e -> {
                            callback.onFailure(e,e.getMessage());
                        }));
    }

    /**
     * Searches resources by name, sending user_id along with the query.
     */
    public void searchResourceByName(String query,String user_id,final Callback callback){
        final SerialDisposable request = trackRequest();
        request.set(MediaSourceService.getInstance().searchResourceByName(query,user_id)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(responseBody -> {
                            callback.onSuccess(responseBody);
                        },
                        e -> {
                            callback.onFailure(e,e.getMessage());
                        }));
    }
}
