package userinfo;

import app.userinfo.UserInfoView;
import com.brinovan.multiplex.profile_screen.user_info.UserInfoActivity;

/** Sets the injected fields of {@link UserInfoActivity}. */
public final class UserInfoInjector {

    public static void injectPresenter(UserInfoActivity instance, UserInfoView presenter) {
        instance.presenter = presenter;
    }
}
