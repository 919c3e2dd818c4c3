/*
 * Runs the launch screen. onCreate starts a countdown that completes after three ticks, and then
 * checks the privacy consent flag stored in shared preferences. Without consent, a dialog lets the
 * user decline, which exits the app, or open the privacy and agreement pages. Accepting the dialog
 * initialises third-party SDKs, calls presenter.proceedToNext and records consent. toMain, the
 * LauncherView callback, waits for CoreManager to prepare, shows the launch view in
 * binding.container, and when that finishes opens MainActivity and closes the launcher.
 */
package com.beldetia.pack.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.beldetia.pack.common.App;
import com.beldetia.pack.databinding.ActivityLauncherBinding;
import com.beldetia.pack.ui.mime.main.MainActivity;
import com.migua.tiegylgj.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding,LauncherPresenter> implements LauncherView{
    /** The countdown, disposed when the launcher is destroyed before it ends. */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter is created here, before the countdown starts, so it exists by the time
        // permissionsCheck calls proceedToNext.
        createPresenter(new LauncherPresenterImpl(this));
        // 倒计时 2、1、0 结束后检查隐私授权
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        // Tick counts 0, 1, 2 become 2, 1, 0. With no initial delay and a
                        // one-second period, take(3) completes about two seconds after
                        // subscription.
                        return 2 - aLong.intValue();
                    }
                }).take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that onDestroy can cancel the countdown.
                        countdown = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() {
                        permissionsCheck();
                    }
                });

    }



    @Override
    protected void onDestroy() {
        // Disposing stops pending ticks, so onComplete cannot run permissionsCheck after the
        // activity is gone.
        countdown.dispose();
        super.onDestroy();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener (new View.OnTouchListener (){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While CoreManager asks to block touches, the event is consumed by the masker;
                // returning false lets it reach the views below.
                if (CoreManager.getInstance().shouldBlockTouch()){
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    public void onClickCallback(View view) {

    }

    private void permissionsCheck(){
        // This flag is written by the dialog's accept path, so once it is set, later launches skip
        // the dialog.
        boolean agreed = SharedPreferencesUtil.getArgeePrivacy(this);
        if(!agreed){
            showPermissionsDialog();
        } else {
            presenter.proceedToNext();
        }
    }

    private void showPermissionsDialog(){
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {

            @Override
            public void onNo() {
                // Declining consent exits the whole application instead of returning to the
                // launcher.
                VTBApplication.getInstance ().exit ();
            }

            @Override
            public void onYes() {
                // SDKs are initialised only after explicit consent, and before the app proceeds.
                // The flag is saved after proceedToNext has been called.
                VTBApplication.getInstance().initThirdSdk();
                presenter.proceedToNext();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this,true);
            }

            @Override
            public void onYinsi() {
                // The privacy page also receives the channel name; the agreement page below does
                // not.
                Intent mIntent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                mIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                mIntent.putExtra("replayCompanyName", "示例工作室");
                mIntent.putExtra("replayAppName", "蜜瓜贴纸");
                mIntent.putExtra("channelType", App.channelName);
                mIntent.putExtra("app_privacy", App.privacyUrl);
                startActivity(mIntent);
            }

            @Override
            public void onXieyi() {
                Intent mIntent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                mIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                mIntent.putExtra("replayCompanyName", "示例工作室");
                mIntent.putExtra("replayAppName", "蜜瓜贴纸");
                mIntent.putExtra("app_terms", App.termsUrl);
                startActivity(mIntent);
            }
        });
        // Showing a dialog on an activity that is finishing can fail, so it is skipped in that
        // case.
        if (!mContext.isFinishing())dialog.show();
    }

    @Override
    public void toMain() {
        // start runs only from the onReady callback, so the launch view is never shown before
        // CoreManager is prepared.
        CoreManager.getInstance().prepare(this, App.channelName, new CoreManager.ReadyCallback() {
            @Override
            public void onReady() {
                start();
            }
        });

    }
    private void start(){
        CoreManager.getInstance().showLaunchView(this, binding.container, new CoreManager.LaunchCallback() {

            @Override
            public void onFinish() {
                // finish after startActivity removes the launcher from the back stack, so Back
                // from MainActivity does not return here.
                Intent intent=new Intent(mContext,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }
    @Override
    public void hideLoading() {
        hideLoadingDialog ();
    }
}
