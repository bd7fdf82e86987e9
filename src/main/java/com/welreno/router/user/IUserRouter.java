package com.welreno.router.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welreno.router.iRouter.BaseRouter;

/**
 * What the user module offers the others: the logged-in user, the settings, and the login and
 * privacy screens.
 */
public interface IUserRouter extends BaseRouter {

    UserSetting getUserSetting();

    void updateUserInfoSp(UserResponse.UserInfo userInfo);

    void updateUserSetingSp(UserSetting userSetting);

    void setChatTeamHisShowed(boolean showed);

    void setUserResponse(UserResponse userInfo);

    UserResponse getUserResponse();

    boolean isLogin();

    boolean isFirstLogin();

    void setFirstLogin(boolean first);

    boolean isSafePrivacyClicked();

    void putSafePrivacyClicked(boolean clicked);

    UserResponse.UserInfo getUserInfo();

    boolean isBindPhone();

    void putUnlockCheckSuccessTime(long time);

    boolean getChatTeamHisShow();

    Intent privacyIntent(Activity activity);

    Intent loginWayIntent(Context context);

    Intent inputPhoneIntent(Activity activity, String smsAction);

    boolean safeTipViewGone();

    void setTrendsSafeTip(boolean status);

    long errorAgainTime();

    boolean isFirstStart();

    void clearUserInfo();
}
