/** Stand-in for Facebook's CallbackManager: hands the login screen's result to the callback LoginManager registered on it. */
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

import java.util.function.IntConsumer;

public class CallbackManager {
    private IntConsumer login;

    /** LoginManager.registerCallback puts here what to do with a login result code. */
    public void setLogin(IntConsumer login) {
        this.login = login;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE || login == null) return false;
        login.accept(resultCode);
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
