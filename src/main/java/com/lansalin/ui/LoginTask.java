package com.lansalin.ui;

final class LoginTask
    implements Runnable
{
	final LoginActivityAuto activity;

    LoginTask(LoginActivityAuto loginactivityauto)
    {
        activity = loginactivityauto;
    }

    /**
     * The byte parameter is unused; this constructor only delegates to the other one.
     */
    LoginTask(LoginActivityAuto loginactivityauto, byte b)
    {
        this(loginactivityauto);
    }

    public final void run() {
    	// Holding lock2 keeps the login (connect, then the login frame) one step; credentials are
    	// read from the fields when run.
    	synchronized(activity.lock2){
    		activity.hostManager.login(activity.defaultHost, activity.defaultPort,activity.userNameEdit.getText().toString() ,activity.passwordEdit.getText().toString());
    	}
	}
}
