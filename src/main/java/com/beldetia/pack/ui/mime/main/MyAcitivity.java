package com.beldetia.pack.ui.mime.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.beldetia.pack.common.App;
import com.beldetia.pack.databinding.ActivityMyBinding;
import com.beldetia.pack.ui.mime.gif.MyGifAllActivity;
import com.migua.tiegylgj.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

/**
 * Profile screen: a personalised-content switch plus links to about, saved GIFs, terms, privacy
 * and feedback.
 */
public class MyAcitivity extends BaseActivity<ActivityMyBinding, BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_my);
    }

    @Override
    public void initView() {
        // The switch starts from the stored setting. The listener is attached after setChecked, so
        // the initial value is not written back.
        boolean b = CoreManager.getInstance().isPersonalizedOn(this);
        binding.stGxh.setChecked(b);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CoreManager.getInstance().setPersonalizedOn(MyAcitivity.this,isChecked);
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.bt_mine_gif:
                skipAct(MyGifAllActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                // The terms page gets "app_terms". The privacy page below also gets "channelType"
                // and "app_privacy", the same extras LauncherActivity sends.
                Intent mIntent1 = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                mIntent1.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                mIntent1.putExtra("replayCompanyName", "示例工作室");
                mIntent1.putExtra("replayAppName", "蜜瓜贴纸");
                mIntent1.putExtra("app_terms", App.termsUrl);
                startActivity(mIntent1);
                break;
            case R.id.ll_mine_yinsi:
                Intent mIntent2 = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                mIntent2.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                mIntent2.putExtra("replayCompanyName", "示例工作室");
                mIntent2.putExtra("replayAppName", "蜜瓜贴纸");
                mIntent2.putExtra("channelType", App.channelName);
                mIntent2.putExtra("app_privacy", App.privacyUrl);
                startActivity(mIntent2);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ivback:
                finish();
                break;
                
        }
    }
}
