// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.home.sdk;

import android.util.Log;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.api.IRegisterCallback;
import com.calverex.smart.android.user.api.IResetPasswordCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.sdk.api.IResultCallback;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** E-mail accounts of the cloud, the codes e-mailed to them and the signed-in account. */
public class ThingUserManager {
    private static final String TAG = "ThingUserManager";
    /** Code types of {@link #sendVerifyCodeWithUserName}: sign-up and password reset. */
    private static final int TYPE_REGISTER = 1;
    private static final int TYPE_RESET_PASSWORD = 3;

    private final Map<String, User> accounts = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private User current;
    private long nextUid = 1;

    public boolean isLogin() {
        return current != null;
    }

    String currentEmail() {
        return current == null ? null : current.getEmail();
    }

    public void loginWithEmail(String countryCode, String email, String passwd, ILoginCallback callback) {
        User user = accounts.get(email);
        if (user == null || !passwords.get(email).equals(passwd)) {
            callback.onError("USER_PASSWD_WRONG", "Incorrect account or password");
            return;
        }
        current = user;
        callback.onSuccess(user);
    }

    /** E-mails a new 6-digit code: type 1 for a new account, type 3 for an existing one's reset. */
    public void sendVerifyCodeWithUserName(String userName, String region, String countryCode, int type,
                                           IResultCallback callback) {
        if (type == TYPE_REGISTER && accounts.containsKey(userName)) {
            callback.onError("USER_NAME_IS_EXIST", "The account already exists");
        } else if (type == TYPE_RESET_PASSWORD && !accounts.containsKey(userName)) {
            callback.onError("USER_NOT_EXISTS", "The account does not exist");
        } else {
            sendCode(userName, callback);
        }
    }

    /** E-mails a new 6-digit code for binding the address to a new account. */
    public void sendBindVerifyCodeWithEmail(String countryCode, String email, IResultCallback callback) {
        sendVerifyCodeWithUserName(email, null, countryCode, TYPE_REGISTER, callback);
    }

    private void sendCode(String email, IResultCallback callback) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(email, code);
        Log.i(TAG, "verification code for " + email + ": " + code);
        callback.onSuccess();
    }

    /** The last code e-mailed to this address, as its owner would read it; null if none. */
    public String getSentCode(String email) {
        return codes.get(email);
    }

    public void checkCodeWithUserName(String userName, String region, String countryCode, String code, int type,
                                      IResultCallback callback) {
        if (!codeMatches(userName, code)) {
            callback.onError("CODE_WRONG", "Incorrect verification code");
            return;
        }
        callback.onSuccess();
    }

    private boolean codeMatches(String email, String code) {
        String sent = codes.get(email);
        return sent != null && sent.equals(code);
    }

    /** Creates the account with a code e-mailed to it and signs it in. */
    public void registerAccountWithEmail(String countryCode, String email, String passwd, String code,
                                         IRegisterCallback callback) {
        if (!codeMatches(email, code)) {
            callback.onError("CODE_WRONG", "Incorrect verification code");
            return;
        }
        if (accounts.containsKey(email)) {
            callback.onError("USER_NAME_IS_EXIST", "The account already exists");
            return;
        }
        codes.remove(email);
        User user = new User();
        user.setUid("uid" + nextUid++);
        user.setEmail(email);
        accounts.put(email, user);
        passwords.put(email, passwd);
        current = user;
        callback.onSuccess(user);
    }

    public void resetEmailPassword(String countryCode, String email, String code, String newPasswd,
                                   IResetPasswordCallback callback) {
        if (!codeMatches(email, code)) {
            callback.onError("CODE_WRONG", "Incorrect verification code");
            return;
        }
        if (!accounts.containsKey(email)) {
            callback.onError("USER_NOT_EXISTS", "The account does not exist");
            return;
        }
        codes.remove(email);
        passwords.put(email, newPasswd);
        callback.onSuccess();
    }

    public void logout(ILogoutCallback callback) {
        current = null;
        callback.onSuccess();
    }

    /** Deletes the signed-in account with its homes and their devices. */
    public void cancelAccount(IResultCallback callback) {
        if (current == null) {
            callback.onError("USER_SESSION_INVALID", "Not logged in");
            return;
        }
        String email = current.getEmail();
        ThingHomeSdk.getHomeManagerInstance().removeHomesOf(email);
        accounts.remove(email);
        passwords.remove(email);
        current = null;
        callback.onSuccess();
    }
}
