/*
 * Hosts a bottom tab bar whose five radio buttons swap fragments inside the single fl_main
 * container. A tab's fragment is created and added the first time that tab is picked. After that
 * it is only shown, and every other created fragment is hidden in the same transaction, so each
 * fragment keeps its view and state. initView checks the home button and adds the home fragment
 * itself. An event bus subscription lets other code switch to the tab holding LocalShopFragment.
 * Each resume also reads plain text from the clipboard and offers to open it in a web page.
 */
package com.ixrira.anxinhui.activity;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.fragment.CirleFragment;
import com.ixrira.anxinhui.fragment.Home2Fragment;
import com.ixrira.anxinhui.fragment.LocalShopFragment;
import com.ixrira.anxinhui.fragment.MeFragment;
import com.ixrira.anxinhui.fragment.MsgFragment;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.SystemTitleUtils;
import com.ixrira.anxinhui.view.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {


    @BindView(R.id.fl_main)
    FrameLayout fl_main;
    @BindView(R.id.rg_main)
    RadioGroup rg_main;
    @BindView(R.id.rb_main_home)
    RadioButton rb_main_home;
    @BindView(R.id.rb_main_type)
    RadioButton rb_main_type;

    @BindView(R.id.rb_main_msg)
    RadioButton rb_main_msg;
    @BindView(R.id.rb_main_me)
    RadioButton rb_main_me;
    @BindView(R.id.rb_main_cirle)
    RadioButton rb_main_cirle;


/**
 * Each fragment field stays null until its tab is first selected, and hideFragment uses that null
 * to skip tabs never opened.
 */
private Home2Fragment homeFragment;

    private LocalShopFragment localShopFragment;
    private CirleFragment cirleFragment;
    private MsgFragment msgFragment;
    private MeFragment meFragment;

    /**
     * Runs on every check change of rg_main. It builds one transaction, hides all created
     * fragments, then adds or shows the one for checkedId, and commits once. For example, the
     * first tap on the message tab adds a new MsgFragment, while later taps only show the existing
     * instance.
     */
    private RadioGroup.OnCheckedChangeListener MainCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            hideFragment(ft);
            switch (checkedId) {
                case R.id.rb_main_home:
                    SystemTitleUtils.setStatusBarTranslucentWhite(MainActivity.this);
                    if (homeFragment == null) {
                        homeFragment = new Home2Fragment();
                        ft.add(R.id.fl_main, homeFragment);
                    } else {
                        ft.show(homeFragment);
                    }
                    break;
                case R.id.rb_main_type:
                    SystemTitleUtils.setStatusBarTranslucentWhite(MainActivity.this);
                    if (localShopFragment == null) {
                        localShopFragment = new LocalShopFragment();
                        ft.add(R.id.fl_main, localShopFragment);
                    } else {
                        ft.show(localShopFragment);
                    }
                    break;
                case R.id.rb_main_cirle:
                    SystemTitleUtils.setStatusBarTranslucentWhite(MainActivity.this);
                    if (cirleFragment == null) {
                        cirleFragment = new CirleFragment();
                        ft.add(R.id.fl_main, cirleFragment);
                    } else {
                        ft.show(cirleFragment);
                    }
                    break;
                case R.id.rb_main_msg:
                    // Only the message tab switches the status bar to the black translucent style;
                    // every other tab uses the white one.
                    SystemTitleUtils.setStatusBarTranslucentBlack(MainActivity.this);
                    if (msgFragment == null) {
                        msgFragment = new MsgFragment();
                        ft.add(R.id.fl_main, msgFragment);
                    } else {
                        ft.show(msgFragment);
                    }
                    break;
                case R.id.rb_main_me:
                    SystemTitleUtils.setStatusBarTranslucentWhite(MainActivity.this);
                    if (meFragment == null) {
                        meFragment = new MeFragment();
                        ft.add(R.id.fl_main, meFragment);
                    } else {
                        ft.show(meFragment);
                    }
                    break;
                // An unrecognised id leaves every fragment hidden and shows none, yet the
                // empty-handed transaction is still committed.
                default:
                    break;
            }
            ft.commit();
        }
    };

    /**
     * Adds a hide for each fragment already created. Null fields are skipped because a fragment
     * never added cannot be hidden.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (localShopFragment != null) {
            ft.hide(localShopFragment);
        }
        if (cirleFragment != null) {
            ft.hide(cirleFragment);
        }
        if (msgFragment != null) {
            ft.hide(msgFragment);
        }
        if (meFragment != null) {
            ft.hide(meFragment);
        }
    }


    @Override
    public int getContentView() {
        return R.layout.act_main;
    }

    @Override
    protected void initView() {
        SystemTitleUtils.setStatusBarTranslucentWhite(this);
        EventBus.getDefault().register(this);

        // Because homeFragment is assigned here, a later pick of the home tab takes the show
        // branch instead of adding a second Home2Fragment.
        rb_main_home.setChecked(true);
        homeFragment = new Home2Fragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, homeFragment).commit();


    }

    @Override
    protected void initListener() {
        rg_main.setOnCheckedChangeListener(MainCheckListener);
    }

    @Override
    protected void initData() {

    }

    //接收任意线程的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(MessageEvent messageEvent) {
        // Only Constants.JUMP_TYPE is handled. Checking rb_main_type notifies the group's
        // listener, which then swaps in the fragment for that tab.
        switch (messageEvent.getMessage()) {
            case Constants.JUMP_TYPE:
                rb_main_type.setChecked(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when registered, pairing with the register call in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens, so the same clipboard text
        // keeps prompting until it is cleared.
        gangUpInvite();
    }

    private void gangUpInvite() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Only a plain-text primary clip is considered, and only its first item is read.
        if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            if (item.getText() != null) {
                final String str = item.getText().toString();
                MyLog.testLog("我吃西红柿:" + str);
                //邀请ID提示
                if (!TextUtils.isEmpty(str)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(str);
                    // This is the dialog's only button. Dismissing the dialog another way leaves
                    // the clipboard as it was, so the prompt returns on the next resume.
                    builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WebActivity.goWebAcivity(MainActivity.this, "粉丝福利购", str);
                            // The clipboard is replaced with empty text so the next resume finds
                            // an empty string and shows no dialog.
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
                        }
                    });
                    builder.show();
                }
            }
        }
    }

}
