// Stand-in for the Facebook SDK's LoginButton: a plain labelled button usable in a layout. A click
// runs the stand-in login of LoginManager (whose outcome the host sets there) and reports it, on
// the main looper after the click, to the callback given to registerCallback.
package com.facebook.login.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {

    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        super(context);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (getText() == null || getText().length() == 0) {
            setText("Continue with Facebook");
        }
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final FacebookCallback<LoginResult> registered = callback;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LoginManager.getInstance().logIn(registered);
                    }
                });
            }
        });
    }

    /**
     * The permissions are ignored here; the SDK's button asks for them when it logs in.
     */
    public void setReadPermissions(String... permissions) {
    }

    /**
     * The callback manager is ignored here; the SDK's button routes its result through it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }
}
