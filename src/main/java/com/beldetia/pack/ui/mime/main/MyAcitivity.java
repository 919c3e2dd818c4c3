/*
 * Personal page with a switch that mirrors CoreManager's personalised setting and writes each
 * change back. Its rows open the about page, the saved-image list, the agreement and privacy
 * pages, and the feedback page; the back icon closes the screen.
 */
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

public class MyAcitivity extends BaseActivity<ActivityMyBinding, BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_my);
    }

    @Override
    public void initView() {
        boolean personalizedOn = CoreManager.getInstance().isPersonalizedOn(this);
        // The initial state is set before the listener is attached, so loading it does not write
        // the setting back.
        binding.stGxh.setChecked(personalizedOn);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved immediately; the screen has no confirm step.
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
                // Sends the same extras as the launcher's consent dialog does for the agreement
                // page.
                Intent agreementIntent = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                agreementIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                agreementIntent.putExtra("replayCompanyName", "示例工作室");
                agreementIntent.putExtra("replayAppName", "蜜瓜贴纸");
                agreementIntent.putExtra("app_terms", App.termsUrl);
                startActivity(agreementIntent);
                break;
            case R.id.ll_mine_yinsi:
                Intent privacyIntent = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                privacyIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                privacyIntent.putExtra("replayCompanyName", "示例工作室");
                privacyIntent.putExtra("replayAppName", "蜜瓜贴纸");
                // Only the privacy page receives the channel name.
                privacyIntent.putExtra("channelType", App.channelName);
                privacyIntent.putExtra("app_privacy", App.privacyUrl);
                startActivity(privacyIntent);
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
