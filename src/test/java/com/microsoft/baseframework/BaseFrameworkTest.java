package com.microsoft.baseframework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.google.gson.Gson;
import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.activity.accountCancel.AccountCancelActivity;

import DradaTix.Service.Client.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the base library carries on its own: the saved sign-in and the route tables. */
@RunWith(RobolectricTestRunner.class)
public class BaseFrameworkTest {

    @Test
    public void aSignInIsKeptAcrossARestart() throws Exception {
        LoginResponse response = new Gson().fromJson("{\"access_token\":\"tok-1\",\"token_type\":\"bearer\","
                + "\".expires\":\"Thu, 1 Jan 2099 00:00:00 GMT\"}", LoginResponse.class);
        LoginManager.setLoginInfo(response, LoginManager.GrantType.ACCOUNT);
        LoginManager.setCurrentToken(null); // a new process holds nothing until it restores

        LoginManager.restoreLoginInfo();

        assertEquals("tok-1", LoginManager.getCurrentToken());
        assertEquals(LoginManager.GrantType.ACCOUNT, LoginManager.getCurrentGrantType());
    }

    @Test
    public void aRouteOpensItsScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        ARouter.getInstance().build(StaticARouterPath.ACCOUNT_CANCEL_ACTIVITY).navigation(from);

        assertEquals(AccountCancelActivity.class.getName(),
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
