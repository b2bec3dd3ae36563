/*
 * Defines the local broadcast contract between a player and its screens. The player sends
 * ACTION_PLAY_STATE with an EXTRA_TYPE code and the extras that code needs, and onReceive turns
 * each code into one abstract callback. registerReceiver and unregisterReceiver wrap
 * LocalBroadcastManager, so only broadcasts sent through that manager within this process arrive.
 * A subclass implements all six callbacks and is unregistered with the same instance it was
 * registered with.
 */
package com.weldarix.qianfengapp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives the state of an audio player inside the app: the player broadcasts ACTION_PLAY_STATE
 * with EXTRA_TYPE naming the event and its values, and a screen handles the events it needs.
 */
public abstract class BasePlayReceiver extends BroadcastReceiver {
    /**
     * The filter in registerReceiver matches only this action, and onReceive checks it again.
     */
    public static final String ACTION_PLAY_STATE = "com.weldarix.qianfengapp.broadcast.PLAY_STATE";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_PERCENT = "percent";
    public static final String EXTRA_WHAT = "what";
    public static final String EXTRA_EXTRA = "extra";

    /**
     * Codes carried in EXTRA_TYPE. Each one maps to exactly one case in onReceive, so a new code
     * needs a new case there.
     */
    public static final int TYPE_PLAY_STATUS = 0;
    public static final int TYPE_INIT_SOURCE = 1;
    public static final int TYPE_PREPARED = 2;
    public static final int TYPE_COMPLETION = 3;
    public static final int TYPE_BUFFERING_UPDATE = 4;
    public static final int TYPE_ERROR = 5;

    public static void registerReceiver(Context context, BasePlayReceiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_PLAY_STATE));
    }

    public static void unregisterReceiver(Context context, BasePlayReceiver receiver) {
        // A null receiver is skipped, so callers can unregister without checking first.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Drops null intents and intents for other actions, in case the receiver is ever
        // registered under a wider filter.
        if (intent == null || !ACTION_PLAY_STATE.equals(intent.getAction())) {
            return;
        }
        // A broadcast without EXTRA_TYPE reads as -1 and falls to default, so it is ignored.
        switch (intent.getIntExtra(EXTRA_TYPE, -1)) {
            case TYPE_PLAY_STATUS:
                onPlayStatus();
                break;
            case TYPE_INIT_SOURCE:
                // Can pass null when the sender left out EXTRA_SOURCE.
                onInitSource(intent.getStringExtra(EXTRA_SOURCE));
                break;
            case TYPE_PREPARED:
                onPrepared();
                break;
            case TYPE_COMPLETION:
                onCompletion();
                break;
            case TYPE_BUFFERING_UPDATE:
                // A missing numeric extra arrives as 0; for example, a buffering broadcast without
                // EXTRA_PERCENT reports 0 percent.
                onBufferingUpdate(intent.getIntExtra(EXTRA_PERCENT, 0));
                break;
            case TYPE_ERROR:
                onError(intent.getIntExtra(EXTRA_WHAT, 0), intent.getIntExtra(EXTRA_EXTRA, 0));
                break;
            default:
                break;
        }
    }

    protected abstract void onPlayStatus();

    protected abstract void onInitSource(String source);

    protected abstract void onPrepared();

    protected abstract void onCompletion();

    protected abstract void onBufferingUpdate(int per);

    protected abstract void onError(int what, int extra);
}
