/*
 * Drives a login screen that prefills host, user name and password from the "ss" preference store,
 * shows the state of the first stored SIP account, and places calls through a bound SIP service.
 * onCreate binds the views and registers a receiver for call and media changes. onResume registers
 * an account status observer and starts a service-start thread on every resume. onDestroy undoes
 * the receiver, the observer and the binding. The static helpers take the activity as an argument
 * and work on its shared fields (profile, accountState, sipService, wizardLaunched), so profile
 * must be loaded before a call can use an account id. onConnected saves the entered values and
 * starts an update check thread.
 */
package com.lansalin.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.lansalin.GridcomDemoApplication;
import com.lansalin.R;
import com.lansalin.api.SipCallSession;
import com.lansalin.api.SipProfile;
import com.lansalin.api.SipServiceInterface;
import com.lansalin.db.DBProvider;
import com.lansalin.dialog.PreferenceHelper;
import com.lansalin.ui.account.AccountsEditList;
import com.lansalin.utils.AccountStatusResolver;
import com.lansalin.utils.AccountStatusStyle;
import com.lansalin.utils.DeviceUtils;
import com.lansalin.utils.PreferenceStore;
import com.lansalin.utils.UpdateCheckThread;
import com.lansalin.utils.VersionHelper;
import com.lansalin.wizards.BasePrefsWizard;
import com.lansalin.wizards.WizardInfo;
import com.lansalin.wizards.WizardRegistry;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivityAuto extends com.lansalin.ui.CommonOnclickActivty{

	private android.widget.Button startButton ;
	private android.widget.Button netConfigButton;
	private EditText hostIpEdit;
	private android.widget.Button jumpButton ;

     /**
      * placeCall does nothing while this is null, and releaseService clears it after unbinding.
      */
     SipServiceInterface sipService;

	 /**
	  * Registered in onCreate for the call and media change actions, then unregistered and nulled
	  * in onDestroy.
	  */
	 private BroadcastReceiver callReceiver = new CallMediaReceiver(this);

	 /**
	  * Store access to the preferences
	  */
	 PreferenceStore prefs;

	 /**
	  * Holds the views of the single account row. onCreate fills every field, and
	  * refreshAccountView and the grabber listener dereference them without null checks, so
	  * neither may run before onCreate.
	  */
	 private class ListItemHolder {
	  TextView name;
	  TextView status;
	  View indicator;
	  View grabber;
	  View indicator2;
	  CheckBox activeCheckBox;
	  ImageView barOnOff;
	 }
	 EditText hostNameEdit ;
	 EditText userNameEdit ;
	 EditText passwordEdit ;
	 //默认配置
	 String defaultHost = "127.0.0.1";
	 int defaultPort = 3389;
	 
	 private String hostId = "";
	 private String loginUser = "";
	 private String loginPassword = "";
	//用于同步
	 SyncState accountState = new SyncState();
	 //存储标签引用
	 private ListItemHolder accountViews = new ListItemHolder();
	 /**
	  * First account row, loaded by refreshAccountView or launchWizardIfNeeded. It keeps its
	  * previous value when the account query returns no rows, and placeCall uses account id -1
	  * while it is null.
	  */
	 SipProfile profile = null;
	 private final Handler handler = new Handler();
	 private AccountStatusObserver accountObserver = null;
	 Object lock2 = new Object();
	 private boolean resumed =false;
	 boolean wizardLaunched=false;

	 View.OnClickListener jumpClickListener = new ReturnToLoginListener(this);
	  View.OnClickListener startClickListener = new AutoLoginClickListener(this);
  View.OnClickListener netConfigClickListener = new OpenPrefsListener(this);
	
	 /**
	  * Columns read from the accounts provider. The id column is also aliased as _id, the row id
	  * name that Android cursor-based views expect.
	  */
	 String[] accountProjection = {
	   "id AS _id",
	   "id",
	   "display_name",
	   "wizard",
	   "active",
	   "registered"};
	 
	  View.OnClickListener indicatorClickListener = new AccountClickListener(this);
	 
	  //Used to track visibility of views
	 private boolean indicatorHidden = false;
	 /**
	  * Attached to indicator2 in onCreate. It flips indicatorHidden so that exactly one of
	  * indicator and grabber is visible, and refreshAccountView reads the same flag, so the choice
	  * survives refreshes.
	  */
	 View.OnClickListener grabberClickListener = new View.OnClickListener() {
	  @Override
	  public void onClick(View v) {
		  indicatorHidden = !indicatorHidden;
		  accountViews.indicator.setVisibility(indicatorHidden ? View.GONE : View.VISIBLE);
		  accountViews.grabber.setVisibility(indicatorHidden ? View.VISIBLE : View.GONE);
	  }
	 };


	 /**
	  * Take care of updating account info in account view
	  */
	 public final void refreshAccountView() {
	  // Only the first row is used. With no rows or a null cursor, profile keeps whatever value it
	  // had earlier, and the view update below uses that value.
	  Cursor c = getContentResolver().query(SipProfile.ACCOUNT_URI, accountProjection, null, null, null);
	  if(c != null) {
	   try {
	    if(c.moveToFirst()) {
	     profile = new SipProfile(c);
	     accountState.accountId = profile.id;
	     accountState.enabled = profile.active;
	    }
	   } finally {
	    c.close();
	   }
	  }
	 
	  // If no account was ever loaded, the row views are left untouched.
	  if(profile != null) {
	   
	   // Add this info in local account holder
	   accountState.accountId = profile.id;
	   accountState.enabled = profile.active;
	   
	   // The tag is the shared accountState instance itself, not a copy, so later changes to its
	   // id or flag are visible through the tag.
	   accountViews.indicator.setTag(accountState);
	   accountViews.indicator.setVisibility(indicatorHidden ? View.GONE : View.VISIBLE);
	   accountViews.grabber.setVisibility(indicatorHidden ? View.VISIBLE : View.GONE);
	   accountViews.name.setText(profile.displayName);
	   
	   if(profile.active) {
	    //To know registration state, use service
	    AccountStatusStyle res = AccountStatusResolver.getStatusStyle(this, profile.id);
	    accountViews.status.setText(res.statusText);
	    accountViews.name.setTextColor(res.statusColor);
	    accountViews.activeCheckBox.setChecked(true);
	    accountViews.barOnOff.setImageResource(res.indicatorIcon);
	   }else {
	    accountViews.status.setText(R.string.acct_inactive);
	    accountViews.name.setTextColor(getResources().getColor(R.color.account_inactive));
	    accountViews.activeCheckBox.setChecked(false);
	    accountViews.barOnOff.setImageResource(R.drawable.ic_indicator_off);
	   }
	   
	   //Check in registry
	   WizardInfo wizard = WizardRegistry.getWizard(profile.wizard);
	   // An unknown wizard name leaves the checkbox background as it was.
	   if(wizard != null) {
	    accountViews.activeCheckBox.setBackgroundResource(wizard.icon);
	   }
	  }
	 }
	 /**
	  * Update account activity state from preference
	  * @param aSync The sync state of the account
	  */
	 public final void updateAccountActive(SyncState aSync) {
	  ContentValues values = new ContentValues();
	  // Writes the inverse of aSync.enabled, so the call toggles the stored flag. For example,
	  // enabled true stores active false in the row at ACCOUNT_ID_URI_BASE plus accountId.
	  values.put("active", !aSync.enabled);
	  getContentResolver().update(ContentUris.withAppendedId(SipProfile.ACCOUNT_ID_URI_BASE, aSync.accountId), values, null, null);
	 }

	 /**
	  * Handles a call state change for this activity. A confirmed call hands a copy of the session
	  * to hostManager, a finished call clears it, and every other state is ignored.
	  */
	 static void onCallChanged(LoginActivityAuto auto, SipCallSession session) {
	  switch (session.getState()) {
	   // call confirmed
	   case 5:
	    auto.hostManager.setCallSession(new SipCallSession(session));
	    // The comparison of the call's account with the loaded profile only decides whether to
	    // log; the session is handed over either way.
	    if (SipProfile.getProfileFromDbId(auto, session.getAccId(), DBProvider.ACCOUNT_FULL_PROJECTION).id == auto.profile.id) {
	     Log.d("LoginActivityAuto", "call confirmed");
	    }
	    break;
	   // call finished
	   case 6:
	    Log.d("LoginActivityAuto", "Finish call2");
	    auto.hostManager.setCallSession(null);
	    break;
	   default:
	    break;
	  }
	 }

	 /**
	  * Calls the text in the host field using the loaded profile's id, cast to int for makeCall.
	  * Nothing happens without a bound service or without a profile (accountId stays -1). An empty
	  * host shows a toast instead, and a RemoteException is only logged.
	  */
	 static void placeCall(LoginActivityAuto auto) {
	  if (auto.sipService != null) {
	   long accountId = -1L;
	   SipProfile accountProfile = auto.profile;
	   if (accountProfile != null) {
	    accountId = accountProfile.id;
	   }
	   String host = auto.hostNameEdit.getText().toString();
	   if (TextUtils.isEmpty(host)) {
	    auto.showToast("\u8bf7\u8f93\u5165\u5bb6\u5ead\u4e3b\u673a");
	   } else if (accountId >= 0L) {
	    try {
	     auto.sipService.makeCall(host, (int) accountId, null);
	    } catch (RemoteException e) {
	     Log.e("LoginActivityAuto", "Service can't be called to make the call");
	    }
	   }
	  }
	 }

	 /**
	  * Until the has_already_setup preference is true, opens the fast preferences screen in a new
	  * task. After that, and only once per activity instance, loads the first account into profile
	  * and accountState and opens the BASIC wizard when the account table is empty.
	  */
	 static void launchWizardIfNeeded(LoginActivityAuto auto) {
	  if (!auto.prefs.getBoolean("has_already_setup", false)) {
	   Intent intent = new Intent("com.lansalin.ui.action.PREFS_FAST");
	   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	   auto.startActivity(intent);
	  } else if (!auto.wizardLaunched) {
	   Cursor cursor = auto.getContentResolver().query(SipProfile.ACCOUNT_URI, auto.accountProjection, null, null, null);
	   int count = 0;
	   if (cursor != null) {
	    try {
	     if (cursor.moveToFirst()) {
	      auto.profile = new SipProfile(cursor);
	      auto.accountState.accountId = auto.profile.id;
	      auto.accountState.enabled = auto.profile.active;
	     }
	     // count is read after the profile is built. If building the profile throws, count stays 0
	     // and the wizard is launched just as for an empty table.
	     count = cursor.getCount();
	    } catch (Exception e) {
	     Log.e("LoginActivityAuto", "Something went wrong while retrieving the account", e);
	    } finally {
	     cursor.close();
	    }
	   }
	   if (count == 0) {
	    Intent intent = new Intent();
	    intent.setClass(auto, BasePrefsWizard.class);
	    intent.putExtra("wizard", "BASIC");
	    auto.startActivity(intent);
	    auto.wizardLaunched = true;
	   }
	   // Set whether or not the wizard opened, so the account query runs only on the first call
	   // per instance.
	   auto.wizardLaunched = true;
	  }
	 }

	 @Override
	 public final void onConnected() {
	  Log.d("LoginActivityAuto", "---OnLogonSuccess ---");
	  PreferenceHelper.putString(this, "ss", "host_id", hostNameEdit.getText().toString());
	  PreferenceHelper.putString(this, "ss", "login_uname", userNameEdit.getText().toString());
	  PreferenceHelper.putString(this, "ss", "login_pwd", passwordEdit.getText().toString());
	  String userName = userNameEdit.getText().toString().trim();
	  String password = passwordEdit.getText().toString().trim();
	  VersionHelper versionHelper = new VersionHelper(this);
	  versionCode = versionHelper.getVersionCode();
	  System.out.println(">>>>>>>>>>>>>>>>>>>>>oldcode::" + versionCode);
	  JSONObject object = new JSONObject();
	  try {
	   object.put("username", userName);
	   object.put("password", password);
	   object.put("posttype", "2");
	   object.put("softtype", "apk");
	   object.put("softver", String.valueOf(versionCode));
	  } catch (JSONException e) {
	   e.printStackTrace();
	  }
	  String updateUrl = getSharedPreferences("endpoints", Context.MODE_PRIVATE).getString("update_url", upgradeUrl);
	  new UpdateCheckThread(super.handler, updateUrl, object.toString()).start();
	 }


	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  // Request code 1 comes from the settings menu item. Any result code, including cancel,
	  // triggers the SIP restart broadcast.
	  if(requestCode == 1) {
	   sendBroadcast(new Intent("com.lansalin.service.ACTION_SIP_REQUEST_RESTART"));
	  }
	  super.onActivityResult(requestCode, resultCode, data);
	  
	 }
	 
	/**
     * Called when the activity is first created. Setup the UI.
     *
     * @param savedInstanceState The instance data
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       prefs = new PreferenceStore(this);

       setContentView(R.layout.activity_logon_auto);
       
       // Values saved by onConnected; each one is null-checked below before it fills its field.
       hostId = PreferenceHelper.getString(this, "ss", "host_id");
       loginUser = PreferenceHelper.getString(this, "ss", "login_uname");
       loginPassword = PreferenceHelper.getString(this, "ss", "login_pwd");
       
       LinearLayout hostnameAuto4 = (LinearLayout) findViewById(R.id.hostname_auto4);
       // Sizes are integer fractions of the inherited screen size. For example, a 1920×1080 screen
       // gives this block 960×180 px.
       LayoutParams hostnameAuto4LP = 
    		   new LayoutParams(screenWidth/2, screenHeight/6);
       hostnameAuto4.setLayoutParams(hostnameAuto4LP);
       
       TextView hostNameText = (TextView) findViewById(R.id.host_name_auto);
       TextView userNameText = (TextView) findViewById(R.id.user_name_auto);
       TextView userPwdText = (TextView) findViewById(R.id.user_pwd_auto);
       LinearLayout activityStart2 = (LinearLayout) findViewById(R.id.activity_start2);
       LinearLayout activityStart3 = (LinearLayout) findViewById(R.id.activity_start3);
       LinearLayout activityStart4 = (LinearLayout) findViewById(R.id.activity_start4);
       LinearLayout hostnameAuto1 = (LinearLayout) findViewById(R.id.hostname_auto1);
       LinearLayout hostnameAuto2 = (LinearLayout) findViewById(R.id.hostname_auto2);
       LinearLayout hostnameAuto3 = (LinearLayout) findViewById(R.id.hostname_auto3);
       LinearLayout activitySet1 = (LinearLayout) findViewById(R.id.activity_set1);
       LinearLayout imageLinear = (LinearLayout) findViewById(R.id.imageLinear);
       LinearLayout indicator23 = (LinearLayout) findViewById(R.id.indicator23);
       
       // Shared pixel text size. On a 1920 px wide screen, 1920/45 gives 42 px.
       int textize = screenWidth/45;
       hostNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textize);
       userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textize);
       userPwdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textize);
       
       activityStart2.setLayoutParams(new LayoutParams(screenWidth/10, screenHeight/6));
       activityStart3.setLayoutParams(new LayoutParams(screenWidth/10, screenHeight/6));
       activityStart4.setLayoutParams(new LayoutParams(screenWidth/10, screenHeight/6));
       hostnameAuto1.setLayoutParams(new LayoutParams(screenWidth/3, screenHeight/10));
       hostnameAuto2.setLayoutParams(new LayoutParams(screenWidth/3, screenHeight/10));
       hostnameAuto3.setLayoutParams(new LayoutParams(screenWidth/3, screenHeight/10));
       activitySet1.setLayoutParams(new LayoutParams(screenWidth/3, screenHeight/10));
       imageLinear.setLayoutParams(new LayoutParams(screenWidth/12, screenHeight/10));
       indicator23.setLayoutParams(new LayoutParams(screenWidth/8, screenHeight/10));
       
       hostNameEdit =(EditText) findViewById(R.id.host_name_auto_edt);
       hostNameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textize);
       userNameEdit =(EditText) findViewById(R.id.user_name_auto_edt);
       userNameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textize);
       passwordEdit =(EditText) findViewById(R.id.user_pwd_auto_edt);
       passwordEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textize);
       // hostIpEdit is the same EditText as hostNameEdit, so the host_ip extra applied in onResume
       // also feeds placeCall and onConnected.
       hostIpEdit = hostNameEdit;
       
       startButton = (android.widget.Button) findViewById(R.id.startbut_auto); 
       startButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textize);
       startButton.setOnClickListener(startClickListener);

       jumpButton = (android.widget.Button) findViewById(R.id.jumpbut1); 
       jumpButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textize);
       jumpButton.setOnClickListener(jumpClickListener);

       netConfigButton = (android.widget.Button) findViewById(R.id.netconfig);
       netConfigButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textize);
       netConfigButton.setOnClickListener(netConfigClickListener);
       
   	   // Connect the various Layout elements
      accountViews.name = (TextView) findViewById(R.id.AccTextView);
      accountViews.indicator = findViewById(R.id.indicator);
      accountViews.indicator2 = findViewById(R.id.indicator2);
      accountViews.grabber = findViewById(R.id.grabber);
      accountViews.activeCheckBox = (CheckBox) findViewById(R.id.AccCheckBoxActive);
      accountViews.status = (TextView) findViewById(R.id.AccTextStatusView);
      accountViews.barOnOff = (ImageView) accountViews.indicator.findViewById(R.id.bar_onoff);
      accountViews.indicator.setOnClickListener(indicatorClickListener);
      accountViews.indicator2.setOnClickListener(grabberClickListener);
      accountViews.name.setOnClickListener(new EditAccountClickListener(this));
      // The account name and status use a smaller size, width/50 from BaseActivity, for example 38
      // px at 1920 px.
      accountViews.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseActivity.getScreenWidth()/50);
   	  accountViews.status.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseActivity.getScreenWidth()/50);
   	  
       if(hostId != null){
    	  hostNameEdit.setText(hostId);
      }
      if(loginUser != null){
    	  userNameEdit.setText(loginUser);
      }
      if(loginPassword != null){
    	  passwordEdit.setText(loginPassword);
      }
      hostManager.attachActivity(this);
      hostManager.setListener(this);
      
    //Receive call state
      IntentFilter intentfilter = new IntentFilter();
      intentfilter.addAction("com.lansalin.service.CALL_CHANGED");
      intentfilter.addAction("com.lansalin.service.MEDIA_CHANGED");
      // Paired with the unregisterReceiver call in onDestroy. The registration lasts across pause
      // and stop until then.
      registerReceiver(callReceiver, intentfilter);
      
   
     }	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	 super.onCreateOptionsMenu(menu);
	 boolean useBar = getResources().getBoolean(R.bool.menu_in_bar);
	 // With menu_in_bar true on a HONEYCOMB_MR2-compatible device, this becomes
	 // SHOW_AS_ACTION_IF_ROOM | SHOW_AS_ACTION_WITH_TEXT (1|4 = 5). With menu_in_bar false, it is
	 // only WITH_TEXT, or 0 on older devices.
	 int barFlag = useBar ? MenuItem.SHOW_AS_ACTION_IF_ROOM : 0;
	 if(DeviceUtils.isCompatible(Build.VERSION_CODES.HONEYCOMB_MR2)) {
		 barFlag |= MenuItem.SHOW_AS_ACTION_WITH_TEXT;
	 }
	 
	 // Item ids 3 and 2 are the keys that onOptionsItemSelected switches on. Only this accounts
	 // item uses barFlag; the settings item is always IF_ROOM.
	 MenuItem createAccountMenu =
	   menu.add(0, 3, 0, R.string.accounts)
	     .setIcon(R.drawable.ic_menu_account_list)
	     .setAlphabeticShortcut('a');
	 createAccountMenu.setShowAsAction(barFlag);

	 MenuItem settingsMenu =
	   menu.add(0, 2, 0, R.string.prefs)
	     .setIcon(android.R.drawable.ic_menu_preferences);
	 settingsMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
	
	 
	 return true;
	}  
	
	
	@Override
	protected void onDestroy() {
	 super.onDestroy();
	 // All steps share one catch, so a failure in any step skips the remaining ones. Each released
	 // field is nulled, so repeating the pass does nothing for it.
	 try {
		  if(callReceiver != null) {
			  unregisterReceiver(callReceiver);
			  callReceiver = null;
		  }
		  if(accountObserver != null) {
			  getContentResolver().unregisterContentObserver(accountObserver);
			  accountObserver = null;
		  }
	  
		  if(sipService != null) {
			  unbindService(sipConnection);
		  }
	 } catch (Exception e) {
		 Log.w("LoginActivityAuto", "Unable to un bind", e);
	 }
	 Log.d("LoginActivityAuto","---DESTROY SIP HOME END---");
	}
	/**
	 * Hook callback when user is pressing one option menu 
	 */
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
	 Intent it;
	 // Handle item selection
	 switch (item.getItemId()) {
	 case 2:
	  it = new Intent("com.lansalin.ui.action.PREFS_GLOBAL");
	  // Request code 1 makes onActivityResult broadcast a SIP restart when the settings screen
	  // returns.
	  startActivityForResult(it, 1);
	  return true;
	 case 3:
	  it = new Intent(this, AccountsEditList.class);
	  startActivity(it);
	  return true;
	 default:
	  return false;
	 }

	}

	//受话方的Service接口
	 private ServiceConnection sipConnection = new SipServiceConnection(this);

	 final void bindSipService() {
		 // setPackage limits resolution to this app's own package, which makes the intent explicit
		 // as newer Android versions require for bindService. BIND_AUTO_CREATE creates the service
		 // if it is not running.
		 bindService(new Intent("com.lansalin.service.SipService").setPackage(getPackageName()), 
				 sipConnection, Context.BIND_AUTO_CREATE);
	 }

	 final void releaseService() {
		 // Clearing sipService after unbinding makes placeCall a no-op and keeps onDestroy from
		 // unbinding a second time.
		 if(sipService != null) {
			 unbindService(sipConnection);
			 sipService = null;
		 }
	 }
	 
    @Override
    protected void onResume() {
        super.onResume();
        // channelMode is reset to 7 on every resume and becomes 2 whenever the launching intent
        // carries any extras. Without a host_ip key, the host field is set from a null string.
        GridcomDemoApplication.channelMode = 7;
        if (getIntent().getExtras() != null){
      	  hostIpEdit.setText(getIntent().getExtras().getString("host_ip"));
               GridcomDemoApplication.channelMode = 2;
        }
        Log.d("LoginActivityAuto","On Resume SIPHOME");
    	resumed =true;
    	prefs.setBoolean("has_been_quit", false );
    	//Update account 
 
      if(accountObserver == null) {
      	// Created and registered only once per instance, on the UI handler, and it also watches
      	// URIs below ACCOUNT_STATUS_URI. onDestroy unregisters it.
      	accountObserver = new AccountStatusObserver(this , handler);
      	getContentResolver().registerContentObserver(SipProfile.ACCOUNT_STATUS_URI, true, accountObserver);
      } 

      Log.d("LoginActivityAuto","WE CAN NOW start SIP service");
      // A new start thread is created on every resume, so each return to the activity repeats the
      // start request.
      Thread t = new StartServiceThread(this, "StartSip");
      t.start(); 
        
    } 

}
