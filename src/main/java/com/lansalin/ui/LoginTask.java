package com.lansalin.ui;

final class LoginTask
    implements Runnable
{
	final LoginActivityAuto activity;

    private  LoginTask(LoginActivityAuto loginactivityauto)
    {
        activity = loginactivityauto;
    }

    /**
     * The byte parameter is unused; this constructor only delegates to the private one.
     */
    LoginTask(LoginActivityAuto loginactivityauto, byte b)
    {
        this(loginactivityauto);
    }

    public final void run() {
    	// Holding lock2 keeps login and connect together as one step; credentials are read from
    	// the fields when run.
    	synchronized(activity.lock2){
    		activity.service.login(activity.defaultHost, activity.defaultPort,activity.userNameEdit.getText().toString() ,activity.passwordEdit.getText().toString());
    		activity.service.connect();
    	}
	}
}
